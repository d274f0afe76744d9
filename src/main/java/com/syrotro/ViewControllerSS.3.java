package com.syrotro;
import android.view.View;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.ui.widget.StrokePreviewDrawable;
import java.util.Vector;

/**
 * 电子表格操作与应用控制器
 */

public class ViewControllerSS extends ViewControllerBase {

    private int editMode = 0;//电子表格当前的操作模式

    /**
     * 签名选项界面对象管理类
     */
    private class SsSignOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupAdapterAbstract.GetDataCallback, OptionGroupCheckbox.OnCheckedChangeListener,
            OptionGroupRecyclerView.Callback {
        /**
         * Six widths per pen type, so a valid stroke-size index is 0 to 5; this is the same range
         * refreshStrokePreview accepts from action 437.
         */
        private float[] PEN_SIZE_MAP_1 = {2.25f, 3, 4.5f, 9, 13.5f, 18};
        /**
         * Highlighter widths (sign type 1) are larger than the pen widths above, but the table has
         * the same length, so an index stays valid when the type switches.
         */
        private float[] PEN_SIZE_MAP_2 = {9, 13.5f, 18, 22.5f, 27, 31.5f};
        private OptionGroupRecyclerView signWidthView;
        private int signType = 0;
        /**
         * Starts as opaque black, so the constructor's preview colour differs from it and forces
         * the first setData.
         */
        private int signColor = 0xff000000;
        private View detailView =
                View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_sign, null);

        SsSignOption() {
            super(true);
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_use_finger)).setOnCheckedChangeListener(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_color)).setCallback(this);
            signWidthView = detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_size);
            signWidthView.setCallback(this);
            // 0xff444444 differs from the initial signColor, so the change test passes and the
            // width list gets its first data here.
            refreshStrokePreview(0, 0xff444444, false);
        }

        @Override
        public int getQuickOptionRes(boolean isLayoutLandscape) {
            // In landscape layout no quick option array is supplied.
            return isLayoutLandscape
                    ? 0
                    : R.array.yozo_ui_quick_option_ss_sign_collapsed;
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object objData) {
            // A value of -1 means no finger-sign setting has been stored yet. It is then seeded
            // from the activity and written back, so later calls skip this step.
            int fingerSign = (Integer) ViewControllerSS.this.getActionValue(444);
            if (fingerSign == -1) {
                fingerSign = activity.isSplitControl();
                ViewControllerSS.this.performAction(444, fingerSign);
            }
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_use_finger)).setChecked(fingerSign != 1);
            // Passing true forces the pen-type group to match the stored type even outside rubber
            // mode.
            int signTypeId = initSignTypeGroupItemState(true);
            int signColorId = initSignColorGroupItemState(false);
            // Each helper returns -1 when it has nothing to report: an unknown pen type, or a
            // cleared colour selection. The preview is only rebuilt from values that were actually
            // read.
            if (signTypeId != -1 && signColorId != -1) {
                refreshStrokePreview(signTypeId, signColorId, false);
            }

        }

        @Override
        public void onQuickOptionClicked(int position) {
            Integer signType;
            if (position == R.id.yozo_ui_quick_option_sign_pen) {
                ViewControllerSS.this.performAction(434, 0);       // 设置画笔
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_pen);
                signType = 0;
            } else if (position == R.id.yozo_ui_quick_option_sign_fluorescent) {
                ViewControllerSS.this.performAction(434, 1);   //设置荧光笔
                signType = 1;
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_fluorescent);
            } else if (position == R.id.yozo_ui_quick_option_sign_rubber) {
                ViewControllerSS.this.performAction(438, null);
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type)).setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_rubber);
                // The rubber has no colour or width, so both selections are cleared instead of
                // rebuilding the width previews.
                refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
                return;
            } else if (position == R.id.yozo_ui_quick_option_sign_stroke_size) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_sign_pen_size);
                return;
            } else if (position == R.id.yozo_ui_quick_option_sign_color_more) {
                optionView.setExpanded(true);
                ViewControllerSS.this.showOption(R.id.yozo_ui_ss_option_id_sign_color_more);
                return;
            } else {
                return;
            }
            // Only the pen and highlighter branches reach this point. The colour group is resynced
            // first so the previews use the stored colour.
            Integer signColor = initSignColorGroupItemState(false);
            refreshStrokePreview(signType, signColor, false);
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public Object getItem(int position) {
            int maxShowSize = activity.getResources().getDimensionPixelSize(R.dimen.yozo_ui_title_button_size);
            // Each row previews the current type and colour at its width, capped to the title
            // button size. Changing either of them therefore needs a new setData.
            StrokePreviewDrawable strokePreviewDrawable = new StrokePreviewDrawable(signType, signColor, signType == 1 ? PEN_SIZE_MAP_2[position] : PEN_SIZE_MAP_1[position], maxShowSize);
            // The row id is the position itself, so the checked item id sent later to action 437
            // is a width index from 0 to 5.
            return new Object[]{position, R.id.yozo_ui_ss_option_id_sign_width_group, strokePreviewDrawable};
        }

        @Override
        public int getItemCount() {
            return signType == 1 ? PEN_SIZE_MAP_2.length : PEN_SIZE_MAP_1.length;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox groupView, boolean checked) {
            int id = groupView.getId();
            if (id == R.id.yozo_ui_ss_option_id_sign_use_finger) {
                // Checked means finger signing (stored as 0), matching the setChecked(fingerSign
                // != 1) read in setViewState.
                ViewControllerSS.this.performAction(444, checked ? 0 : 1);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView sender, int position, int groupCheckedItemId) {
            int id = sender.getId();

            if (id == R.id.yozo_ui_ss_option_id_sign_pen_type) {
                Integer signType;
                Integer signColor;
                if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_pen) {
                    ViewControllerSS.this.performAction(434, 0);
                    signType = 0;
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_fluorescent) {
                    ViewControllerSS.this.performAction(434, 1);
                    signType = 1;
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_rubber) {
                    ViewControllerSS.this.performAction(438, null);
                    signType = -1;
                    signColor = initSignColorGroupItemState(true);
                    refreshStrokePreview(signType, signColor, true);
                    return;
                } else {
                    return;
                }
                signColor = initSignColorGroupItemState(false);
                refreshStrokePreview(signType, signColor, false);
            } else if (id == R.id.yozo_ui_ss_option_id_sign_pen_color) {
                // Picking a colour leaves rubber mode in the UI, so the pen-type group is resynced
                // from the stored type.
                initSignTypeGroupItemState(false);
                int color;
                if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_black) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_red) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_blue) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_green) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (groupCheckedItemId == R.id.yozo_ui_ss_option_id_sign_color_yellow) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else {
                    return;
                }
                // This signType is the field, not a local, so only the colour change can trigger a
                // rebuild of the width previews.
                refreshStrokePreview(signType, color, false);
                ViewControllerSS.this.performAction(436, color);
            } else if (id == R.id.yozo_ui_ss_option_id_sign_pen_size) {
                initSignTypeGroupItemState(false);
                initSignColorGroupItemState(false);
                // The checked id is the row position from getItem, which is the index into the
                // active width table.
                ViewControllerSS.this.performAction(437, groupCheckedItemId);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView sender, int position, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView sender, int position) {
            initSignTypeGroupItemState(false);
            int id = sender.getId();
            if (id == R.id.yozo_ui_ss_option_id_sign_pen_color) {
                if (position == R.id.yozo_ui_ss_option_id_sign_color_more) {
                    ViewControllerSS.this.showOption(R.id.yozo_ui_ss_option_id_sign_color_more);
                }
            }
        }

        /**
         * Returns 0 or 1 after checking the matching item, or -1 when nothing was synced. Without
         * reset it only acts while action 440 is nonzero, i.e. after leaving rubber mode.
         */
        private int initSignTypeGroupItemState(boolean reset) {
            OptionGroupRecyclerView penType = detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_type);
            int isUseRubber = (Integer) activity.getActionValue(440);
            if (reset || isUseRubber != 0) {
                int signTypeValue = (Integer) activity.getActionValue(434);
                if (signTypeValue == 0) {
                    penType.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_pen);
                    return 0;
                } else if (signTypeValue == 1) {
                    penType.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_type_group, R.id.yozo_ui_ss_option_id_sign_fluorescent);
                    return 1;
                }
            }
            return -1;
        }

        /**
         * With reset it clears the colour selection and returns -1. Otherwise it checks the
         * matching swatch, or none for a colour outside the palette, and returns the raw stored
         * colour.
         */
        private int initSignColorGroupItemState(boolean reset) {
            OptionGroupRecyclerView penColor = detailView.findViewById(R.id.yozo_ui_ss_option_id_sign_pen_color);
            if (reset) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, -1);
                return -1;
            }
            int color = (Integer) activity.getActionValue(436);
            if (color == activity.getResources().getColor(R.color.yozo_ui_color_black)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_black);
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_red)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_red);
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_blue)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_blue);
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_green)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_green);
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_yellow)) {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, R.id.yozo_ui_ss_option_id_sign_color_yellow);
            } else {
                penColor.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_color_group, -1);
            }
            return color;
        }

        /**
         * Null for type or colour keeps the current field value. The reset path only clears the
         * width selection.
         */
        private void refreshStrokePreview(Integer signType, Integer signColor, boolean reset) {
            if (reset) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_width_group, -1);
                return;
            }
            // && binds tighter than ||, so each side reads "given and different". The list is
            // rebuilt only when the type or colour actually changes.
            if (signType != null && signType != this.signType || signColor != null && signColor != this.signColor) {
                if (signType != null)
                    this.signType = signType;
                if (signColor != null)
                    this.signColor = signColor;
                signWidthView.setData(this);
            }
            int strokeSize = (Integer) activity.getActionValue(437);
            // Any stored size outside the six table entries leaves no width checked rather than
            // indexing past the table.
            if (strokeSize < 0 || strokeSize > 5) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_width_group, -1);
            } else {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_ss_option_id_sign_width_group, strokeSize);
            }
        }
    }

    private class SsEditFontNameOption extends CommonEditFontNameOption {

        private SsEditFontNameOption() {
            super();
        }

        @Override
        String getDefaultFont() {
            // Mode 0 reads the font from action 290 as a Vector, while modes 1 and 2 read it from
            // action 52 as an array. In both cases the name is at index 1 and a null result passes
            // through as null.
            if (editMode == 0) {
                Vector vector = (Vector) ViewControllerSS.this.getActionValue(290);
                if (vector == null) return (String) null;
                return (String) vector.get(1);
            } else if (editMode == 1 || editMode == 2) {
                Object[] data = (Object[]) ViewControllerSS.this.getActionValue(52);
                if (data == null) return (String) null;
                return (String) data[1];
            }
            // Any other edit mode reports an empty font name.
            return "";
        }
    }

    private class SsClearCellOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView clearCellView;

        public SsClearCellOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_text_clear_cell));
            clearCellView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            clearCellView.setData(R.array.yozo_ui_option_group_ss_clear_cell);
            clearCellView.setCallback(this);

        }

        @Override
        public View getView() {
            return clearCellView;
        }

        @Override
        void setViewState(Object objData) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView sender, int position) {
            // 清除类型：1 内容，2 格式，0 全部
            if (position == R.id.yozo_ui_ss_option_id_clear_cell_content) {
                ViewControllerSS.this.performAction(348, 1);
            } else if (position == R.id.yozo_ui_ss_option_id_clear_cell_format) {
                ViewControllerSS.this.performAction(348, 2);
            } else if (position == R.id.yozo_ui_ss_option_id_clear_cell_all) {
                ViewControllerSS.this.performAction(348, 0);
            }
        }


        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView sender, int position, boolean isChecked) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView sender, int position, int groupCheckedItemId) {

        }
    }

}
