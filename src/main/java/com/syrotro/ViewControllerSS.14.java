package com.syrotro;

import android.content.res.TypedArray;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.tools.AsrUtil;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupIconText;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import java.util.ArrayList;

public class ViewControllerSS extends ViewControllerBase {

    /**
     * Cell editing page. Every control is wired to this one object, and the handlers tell controls
     * apart by view id.
     */
    private class SsEditOption extends OptionAbstract implements View.OnClickListener,
            HorizontalNumberPicker.Callback, OptionGroupIconText.OnCheckedChangeListener,
            OptionGroupRecyclerView.Callback {

        private View detailView;
        private TextView fontSizeText;

        // Bit 0 of the cell flags marks a merged cell.
        private boolean getCellIsMerge() {
            int cellFlags = (int) getActionValue(284);
            return (cellFlags & 1) == 1;
        }

        private void initMergeCell() {
            boolean isMerge = getCellIsMerge();
            OptionGroupIconText optionGroupIconText = (OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_merge_split);
            optionGroupIconText.setText(activity.getString(isMerge ? R.string.yozo_ui_ss_option_text_cancel_merge_cells : R.string.yozo_ui_ss_option_text_merge_cells));
            optionGroupIconText.setChecked(isMerge);
        }

        SsEditOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_edit, null);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_font_name).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_font_size).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_para_line_space).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_resize_cell_fit_height).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_resize_cell_fit_width).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_cell).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_delete_cell).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_clear_cell).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_resize_cell_manual).setOnClickListener(this);

            // Kept as a field so the current font size can be shown without another lookup.
            fontSizeText = (TextView) detailView.findViewById(R.id.current_font_size);

            ((HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_ss_option_id_font_size)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_font_style)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_font_color)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_para_hor_align)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_edit_para_indent)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_fill_color)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_align)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_cell_border)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_number_format)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_table_style)).setCallback(this);

            ((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_auto_wrap)).setOnCheckedChangeListener(this);

            ((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_merge_split)).setOnCheckedChangeListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean isExpanded) {
            if (isExpanded) {
                // Devices that support speech input get the "hiai" variant of the quick option
                // array.
                return AsrUtil.isSupportAsr(activity) ? R.array.yozo_ui_quick_option_ss_edit_expanded_hiai : R.array.yozo_ui_quick_option_ss_edit_expanded;
            } else {
                return AsrUtil.isSupportAsr(activity) ? R.array.yozo_ui_quick_option_ss_edit_collapsed_hiai : R.array.yozo_ui_quick_option_ss_edit_collapsed;
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupIconText optionGroupIconText, boolean newState) {
            int id = optionGroupIconText.getId();

            if (id == R.id.yozo_ui_ss_option_id_auto_wrap) {
                // Unlike merge, wrap passes the widget's new state straight through.
                performAction(286, newState);
            } else if (id == R.id.yozo_ui_ss_option_id_merge_split) {
                // The toggle is derived from the merge state re-read from the document, not from
                // newState. The label and checked state are then refreshed from the document, so
                // they follow what was actually applied.
                boolean isMerge = getCellIsMerge();
                performAction(284, !isMerge);
                initMergeCell();
            }
        }

    }

    /**
     * Insert page. It also keeps the recently used shape list, stored in shared preferences under
     * "Yozo_InsertShape".
     */
    private class SsInsertOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;
        private View detailView;


        SsInsertOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_insert, null);

            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_picture).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_take_photo).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_chart).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_hyperlink).setOnClickListener(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_insert_shape)).setCallback(this);
        }


        @Override
        public View getView() {
            return detailView;
        }


        @Override
        public int getQuickOptionRes(boolean isExpanded) {
            return R.array.yozo_ui_quick_option_ss_common;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.yozo_ui_ss_option_id_insert_picture) {
                pickImage(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        // A null uri means no image came back, so nothing is inserted.
                        if (uri == null) {
                            return;
                        }
                        insertPicture(uri);
                    }
                });
            } else if (id == R.id.yozo_ui_ss_option_id_insert_take_photo) {
                takePhoto(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri == null) {
                            return;
                        }
                        insertPicture(uri);
                    }
                });
            } else if (id == R.id.yozo_ui_ss_option_id_insert_chart) {
                showOption(R.id.yozo_ui_ss_option_id_insert_chart, 0);
            } else if (id == R.id.yozo_ui_ss_option_id_insert_hyperlink) {
                insertHyperlink(null);
            }
        }


        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int newCheckedItemId) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            if (optionGroupRecyclerView.getId() == R.id.yozo_ui_ss_option_id_insert_shape) {
                // Shape 02 sets no index of its own, so it is recorded as 0.
                int currentShapeIndex = 0;
                if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_01) {
                    performAction(39, null);
                    currentShapeIndex = 6;
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_02) {
                    performAction(38, new int[]{1, 1});
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_03) {
                    performAction(38, new int[]{2, 1});
                    currentShapeIndex = 13;
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_04) {
                    performAction(38, new int[]{2, 9});
                    currentShapeIndex = 7;
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_05) {
                    performAction(38, new int[]{2, 7});
                    currentShapeIndex = 8;
                } else if (itemId == R.id.yozo_ui_ss_option_id_insert_shape_more) {
                    showOption(R.id.yozo_ui_ss_option_id_insert_shape_more);
                    return;
                } else {
                    return;
                }
                processCurrentShape(currentShapeIndex);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean isChecked) {
        }

        // Keeps the six most recently used shapes.
        private void processCurrentShape(int currentShapeIndex) {
            // An index already in the list keeps its position and is not moved to the end. At most
            // one entry is added per call, so removing the oldest entry at position 0 keeps the
            // list at six or fewer.
            if (!currentShapeIndexList.contains(currentShapeIndex)) {
                currentShapeIndexList.add(currentShapeIndex);
            }
            if (currentShapeIndexList.size() > 6) {
                currentShapeIndexList.remove(0);
            }
            // The list is persisted on every call, even when it did not change.
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        @Override
        public void onQuickOptionClicked(int resid) {
            quickClickAction(resid);
        }

        @Override
        void setViewState(Object data) {
            // This must run before any shape is inserted, since processCurrentShape uses the list
            // and the helper created here. A missing stored list starts out empty.
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");

            if (currentShapeIndexList == null) {
                currentShapeIndexList = new ArrayList<>();
            }
        }
    }

    /**
     * Table style page. Each clicked item sends one table style number through action 126.
     */
    private class SsTableStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView detailView;
        /**
         * Entry n is the style number sent for the nth item in the table style resource array, so
         * this order must follow the item order there. Forty entries are expected, one per item.
         */
        private int[] TABLE_STYLE_INDEX =
                {
                        10, 11, 12, 13, 14,
                        17, 24, 31, 38, 45,
                        18, 25, 32, 39, 46,
                        19, 26, 33, 40, 47,
                        20, 27, 34, 41, 48,
                        21, 28, 35, 42, 49,
                        22, 29, 36, 43, 50,
                        23, 30, 37, 44, 51
                };
        private SparseIntArray styleArray = new SparseIntArray();


        SsTableStyleOption() {
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_table_style_item, null);
            detailView.setCallback(this);
            setTitle(activity.getResources().getString(R.string.yozo_ui_ss_option_text_table_style));

            // Each item takes three entries in the resource array; map the item id to its first entry.
            TypedArray resArrays = activity.getResources().obtainTypedArray(R.array.yozo_ui_option_group_ss_table_style_group_all);
            // The loop steps by three, so the array length should be a multiple of three. Any
            // trailing slots beyond the last full item are never mapped.
            for (int i = 0; i < resArrays.length(); i += 3) {
                int itemId = resArrays.getResourceId(i, 0);
                styleArray.put(itemId, i);
            }
            // A TypedArray must be recycled once read, and it is not touched after this.
            resArrays.recycle();
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int newCheckedItemId) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            // Each stored value is the item's first slot in the resource array, a multiple of
            // three, so dividing by three gives the item's position. For example, the third item
            // sits at slot 6, giving position 2 and table style 12. SparseIntArray.get returns 0
            // for an unknown id, so an unmapped item falls back to the first style, 10.
            int itemIndex = styleArray.get(itemId) / 3;
            activity.performAction(126, TABLE_STYLE_INDEX[itemIndex]);
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean isChecked) {

        }

        @Override
        void setViewState(Object data) {
        }


        @Override
        public View getView() {
            return detailView;
        }
    }

    /**
     * Number format page. The checked item reflects the format read from the document, and a
     * checked change sends the matching format action.
     */
    private class SsEditNumberFormatOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView detailView;
        private int[] numberFormatItemIds;

        @Override
        void setViewState(Object data) {
            Object isHideToolIds = getActionValue(295);
            boolean nv = false;

            // When the value is null or false, "routine" is checked and the stored format type is
            // never read. The type is only consulted when the value is true.
            if (isHideToolIds != null) {
                if (!((boolean) isHideToolIds)) {
                    nv = true;
                }
            } else {
                nv = true;
            }

            if (nv) {
                detailView.setGroupCheckedItem(
                        R.id.yozo_ui_ss_option_id_number_format_group_all,
                        R.id.yozo_ui_ss_option_id_number_format_routine);
                return;
            }
            int numberFormatType = (int) getActionValue(293);
            // Format types without an entry in numberFormatItemIds clear the selection with -1
            // instead of indexing past the end.
            if (numberFormatType < numberFormatItemIds.length) {
                detailView.setGroupCheckedItem(
                        R.id.yozo_ui_ss_option_id_number_format_group_all,
                        numberFormatItemIds[numberFormatType]);
            } else {
                detailView.setGroupCheckedItem(
                        R.id.yozo_ui_ss_option_id_number_format_group_all,
                        -1);
            }
        }

        SsEditNumberFormatOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_title_number_format));
            detailView = (OptionGroupRecyclerView) View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_ss_edit_number_format, null);
            detailView.setCallback(this);
            detailView.setData(R.array.yozo_ui_option_group_ss_number_format_group_all);

            // The position in this array is the format type read through action 293. Reordering it
            // changes which item appears checked.
            numberFormatItemIds = new int[]{
                    // 常规
                    R.id.yozo_ui_ss_option_id_number_format_routine,
                    // 数值
                    R.id.yozo_ui_ss_option_id_number_format_numerical_value,
                    // 货币
                    R.id.yozo_ui_ss_option_id_number_format_currency,
                    // 会计专用
                    R.id.yozo_ui_ss_option_id_number_format_accounting,
                    // 日期
                    R.id.yozo_ui_ss_option_id_number_format_date,
                    // 时间
                    R.id.yozo_ui_ss_option_id_number_format_time,
                    // 百分比
                    R.id.yozo_ui_ss_option_id_number_format_percentage,
                    // 分数
                    R.id.yozo_ui_ss_option_id_number_format_fraction,
                    // 科学 计数
                    R.id.yozo_ui_ss_option_id_number_format_scientific_notation,
                    // 文本
                    R.id.yozo_ui_ss_option_id_number_format_text
            };
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView tab, int group, int id) {
            // Each format item maps to its own action code. Ids not listed here send nothing.
            int item = id;
            int act = 0;
            if (item == R.id.yozo_ui_ss_option_id_number_format_routine) {
                act = 217;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_numerical_value) {
                act = 191;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_currency) {
                act = 199;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_accounting) {
                act = 204;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_date) {
                act = 212;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_time) {
                act = 214;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_percentage) {
                act = 208;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_fraction) {
                act = 197;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_scientific_notation) {
                act = 195;
            } else if (item == R.id.yozo_ui_ss_option_id_number_format_text) {
                act = 216;
            } else {
                return;
            }
            performAction(act, null);
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            showOption(itemId, itemId);
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean isChecked) {
        }
    }
}
