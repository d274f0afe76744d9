package com.syrotro;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupRecyclerView;

import emo.doc.style.TextStyle;
import emo.wp.style.model.StyleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : wp文档页面控制器.
 * </pre>
 */

public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    /**
     * 单元格边框
     */
    private class WpTableBorderOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupRecyclerView.Callback {
        /**
         * Maps the position worked out in onItemClicked (0 to 11) to the value sent with action
         * 142. For example, the outside-border item gives index 1 and sends 3, and the
         * left-oblique item gives index 11 and sends 12.
         */
        private final int[] TABLE_Border_INDEX = {0, 3, 13, 10, 4, 6, 7, 9, 5, 8, 11, 12};
        private View detailView;
        private OptionGroupRecyclerView itemTableStyleView;/*单元格边框 all outside inside*/
        private OptionGroupButton cellBorderColor;/*颜色*/
        private OptionGroupButton cellBorderStyle;/*边框样式*/
        int borderColor = Color.BLACK;
        /**
         * Read once when the option is built. Each border click takes element 1 of this array as
         * the colour, so it reflects the value at construction time, not a later one.
         */
        Object value = getActionValue(142);

        WpTableBorderOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_title_cell_border));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_table_border_item, null);
            itemTableStyleView = detailView.findViewById(R.id.yozo_ui_wp_option_id_item_table_border);
            itemTableStyleView.setData(R.array.yozo_ui_option_group_ss_cell_border_group_all);
            itemTableStyleView.setCallback(this);
            cellBorderColor = detailView.findViewById(R.id.yozo_ui_pg_option_id_cell_border_color);
            cellBorderStyle = detailView.findViewById(R.id.yozo_ui_pg_option_id_cell_border_style);
            cellBorderColor.setOnClickListener(this);
            cellBorderStyle.setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object value) {

        }

        @Override
        public void onClick(View view) {
            final int i = view.getId();
            if (i == R.id.yozo_ui_pg_option_id_cell_border_color) {
                showOption(R.id.yozo_ui_pg_option_id_cell_border_color);
            } else if (i == R.id.yozo_ui_pg_option_id_cell_border_style) {
                showOption(R.id.yozo_ui_pg_option_id_cell_border_style);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int checkedIndex, int childIndex) {
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int checkedIndexId, boolean isChecked) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupRecyclerView, int clickedIndexId) {
            // An id not matched below keeps index 0, so it sends TABLE_Border_INDEX[0], the same
            // as the all-border item.
            int index = 0;
            if (groupRecyclerView.getId() == R.id.yozo_ui_wp_option_id_item_table_border) {

                // When value is null the colour stays at its initial black.
                if(value!=null) {
                    Object[] curValue = (Object[]) value;
                    borderColor=(Integer) curValue[1];
                }
                if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_all_border) {
                    index = 0;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_outside_border) {
                    index = 1;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_inside_border) {
                    index = 2;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_border_none) {
                    index = 3;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_top_border) {
                    index = 4;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_bottom_border) {
                    index = 5;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_left_border) {
                    index = 6;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_right_border) {
                    index = 7;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_horizontal_border) {
                    index = 8;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_vertical_border) {
                    index = 9;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_right_oblique_border) {
                    index = 10;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_left_oblique_border) {
                    index = 11;
                }

                // The action value is a pair: the border code from the table, then the colour as
                // an Integer.
                activity.performAction(142, new Object[]{TABLE_Border_INDEX[index], borderColor});
            }
        }
    }

    /**
     * 文档编辑、突出显示颜色选项。
     */
    private class WpEditHighlightColorOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView detailView;

        WpEditHighlightColorOption() {
            super(activity.getString(R.string.yozo_ui_text_wp_highlight_color));
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_edit_highlight_color, null);
            detailView.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }


        @Override
        public void onItemClicked(OptionGroupRecyclerView gview, int id) {
        }


        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView gview, int id, int childIndex) {
            if (gview == detailView) {
                // Entries with no colour data give null here. Those send no action, but the check
                // mark below still moves to them.
                Integer color = (Integer) gview.getItemData(childIndex);
                if (color != null) {
                    performAction(493, color);
                    System.out.println("颜色：" + Integer.toHexString(color));
                }
                detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_square_color_group, childIndex);
            }
        }


        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView gview, int id, boolean isChecked) {

        }


        @Override
        void setViewState(Object value) {
            // The value of action 493 must be an Integer. Unboxing a null here would throw.
            int color = ((Integer) getActionValue(493)).intValue();

            TypedArray ta =
                    activity.getResources().obtainTypedArray(R.array.yozo_ui_option_group_wp_highlight_color_group_all);
            // The "none" colour is handled before the array scan. It clears the check mark and
            // returns without scanning.
            if (color == activity.getResources().getColor(R.color.yozo_ui_color_none)) {
                detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_square_color_group, -1);
                return;
            }
            // There is no break, so if a colour appears twice in the array, the last position that
            // matches is the one checked.
            for (int i = 0; i < ta.length(); i++) {
                // An entry that is not a colour reads as the -1 default, which as an int equals
                // opaque white, so a white highlight would match it.
                int c = ta.getColor(i, -1);
                if (color == c) {
                    detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_square_color_group, i);
                }
            }
            ta.recycle();
        }
    }

    /**
     * 文本样式选项
     */
    private class WpParaStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView detailView;

        private StyleModel styleModel;
        private HashMap<String, TextStyle> styleMap;
        private String[] validNames;

        WpParaStyleOption() {
            super(activity.getResources().getString(R.string.yozo_ui_text_wp_text_style));
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_edit_para_style,
                    null);
        }

        // returns the last matching position, or -1
        private int getItemPos(String name) {
            int res = -1;
            for (int i = 0; i < validNames.length; i++) {
                if (TextUtils.equals(name, validNames[i])) {
                    res = i;
                }
            }
            return res;
        }

        @Override
        public View getView() {
            return detailView;
        }


        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int i, int styleIndex) {
            if (i == R.id.yozo_ui_wp_option_id_text_style) {
                // styleIndex is a position in validNames, so the name sent is the one shown at
                // that row.
                performAction(61, validNames[styleIndex]);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int checkedIndexId, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupRecyclerView, int clickedIndexId) {

        }

        @Override
        void setViewState(Object value) {
            // The style model, map and names are refreshed every time the state is set. Item
            // lookups and clicks index into validNames, so they depend on this having run first.
            styleModel = (StyleModel) activity.getActionValue(42);
            styleMap = styleModel.getStyleMap();
            validNames = styleModel.getStyleNames();
            String styleName = (String) getActionValue(61);
            // The callback is registered here rather than in the constructor, so group changes are
            // reported only after the first setViewState.
            detailView.setCallback(this);
            detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                @Override
                public Object getItem(int i) {
                    // Item layout: position, group id, display name, a null slot, then the
                    // TextStyle for that name, which is null if the map has no entry for it.
                    return new Object[]{i, R.id.yozo_ui_wp_option_id_text_style,
                            validNames[i], null, styleMap.get(validNames[i])};
                }

                @Override
                public int getItemCount() {
                    // A null name array gives an empty list instead of failing.
                    return validNames != null ? validNames.length : 0;
                }
            });
            // A style name that is not in validNames leaves the selection and scroll position
            // unchanged. A null name matches a null entry, because TextUtils.equals treats two
            // nulls as equal.
            int itemPos = getItemPos(styleName);
            if (itemPos != -1) {
                detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_text_style, itemPos);
                detailView.scrollToPosition(itemPos);
                // The offset scroll puts the checked style at the top of the list. This cast
                // assumes the view uses a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) detailView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(itemPos, 0);
            }


        }
    }

    /**
     * 文档编辑、行距选项。
     */
    private class WpLineSpaceOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback {
        private LinearLayout detailView;

        WpLineSpaceOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_line_space));
            detailView = (LinearLayout) View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_edit_line_space, null);
            detailView.findViewById(R.id.linespace_single).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_singles).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_double).setOnClickListener(this);


            HorizontalNumberPicker picker = (HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_wp_edit_number_picker);
            picker.setCallback(this);
        }

        /**
         * At most one of the three buttons ends up selected. Any other id, such as -1, deselects
         * all of them.
         */
        private void setButtonState(int ben) {
            View s = detailView.findViewById(R.id.linespace_single);
            View ps = detailView.findViewById(R.id.linespace_singles);
            View db = detailView.findViewById(R.id.linespace_double);

            if (ben == R.id.linespace_single) {
                s.setSelected(true);
                ps.setSelected(false);
            } else if (ben == R.id.linespace_singles) {
                s.setSelected(false);
                ps.setSelected(true);
            } else if (ben == R.id.linespace_double) {
                // This branch returns early because it has already set the double button, which
                // the shared line below would otherwise turn off.
                s.setSelected(false);
                ps.setSelected(false);
                db.setSelected(true);
                return;
            } else {
                s.setSelected(false);
                ps.setSelected(false);
            }
            db.setSelected(false);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View view) {
            HorizontalNumberPicker picker = (HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_wp_edit_number_picker);

            // Ids other than the three preset buttons return before anything is sent or any state
            // changes.
            float value = 0.0f;
            final int v = view.getId();
            int ben = -1;
            if (v == R.id.linespace_single) {
                value = 1.0f;
                performAction(75, value);
                ben = R.id.linespace_single;
            } else if (v == R.id.linespace_singles) {
                value = 1.5f;
                performAction(75, value);
                ben = R.id.linespace_singles;
            } else if (v == R.id.linespace_double) {
                value = 2.0f;
                performAction(75, value);
                ben = R.id.linespace_double;
            } else {
                return;
            }
            setButtonState(ben);
            // Keeps the picker showing the same value as the preset that was just applied.
            picker.setSelectedValue(value);
        }

        @Override
        void setViewState(Object value) {
            HorizontalNumberPicker indentNumber = detailView.findViewById(R.id.yozo_ui_wp_edit_number_picker);
            Object[] objs = (Object[]) getActionValue(52);
            if (objs == null) {
                return;
            }
            // Element 10 of the action 52 array holds the line spacing. The cast needs it to be a
            // Float.
            float space = (float) objs[10];
            // 0 and -1 both mean there is no single spacing to show, so the picker is cleared
            // instead of set.
            if (space != 0 && space != -1) {
                indentNumber.setSelectedValue(space);
            } else {
                indentNumber.clearSelectedValue();
            }
            // Exact comparison works because 1.0, 1.5 and 2.0 are exactly representable as floats.
            // Any other spacing clears all three buttons.
            if (space == 1.0) {
                setButtonState(R.id.linespace_single);
            } else if (space == 1.5) {
                setButtonState(R.id.linespace_singles);

            } else if (space == 2.0) {
                setButtonState(R.id.linespace_double);
            } else {
                setButtonState(-1);
            }
        }

        @Override
        public void onValueChanged(HorizontalNumberPicker selector, float value) {
            // Every picker value is sent, but a preset button lights up only for exactly 1.0, 1.5
            // or 2.0.
            performAction(75, value);
            int ben = -1;
            if (value == 1.0) {
                ben = R.id.linespace_single;
            } else if (value == 1.5) {
                ben = R.id.linespace_singles;
            } else if (value == 2.0) {
                ben = R.id.linespace_double;
            }
            setButtonState(ben);
        }
    }


    /**
     * 字数统计选项
     */
    private class WpCountWordsOption extends OptionAbstract implements CompoundButton.OnCheckedChangeListener {
        /**
         * The same list is handed to the adapter, and initData refills it in place. That is why
         * notifyDataSetChanged is enough after a toggle.
         */
        private ArrayList<CountModel> arrayList;
        private CountWordsAdapter adapter;
        private View detailView;
        private CheckBox checkBox;
        private ListView listView;

        WpCountWordsOption() {
            super(activity.getResources().getString(R.string.yozo_ui_wp_option_text_view_count));
            arrayList = new ArrayList<>();
            detailView = LayoutInflater.from(activity).inflate(R.layout.yozo_ui_count_words_layout, null);
            listView = detailView.findViewById(R.id.yozo_ui_count_words_listView);
            checkBox = detailView.findViewById(R.id.count_words_check_box);
            Drawable checkDrawable = activity.getResources().getDrawable(R.drawable.yozo_ui_check_box_wp_selector);
            int count = activity.getResources().getDimensionPixelSize(R.dimen.yozo_ui_count_words_button_width);
            // The drawable is given explicit square bounds because setCompoundDrawables uses the
            // bounds as set and does not size the drawable itself.
            checkDrawable.setBounds(0, 0, count, count);
            checkBox.setCompoundDrawables(checkDrawable, null, null, null);
            checkBox.setOnCheckedChangeListener(this);

        }


        @Override
        public View getView() {
            return detailView;
        }


        @Override
        void setViewState(Object value) {
            initData();
            // A new adapter is built on every state refresh, wrapping the freshly filled list.
            adapter = new CountWordsAdapter(arrayList, activity);
            listView.setAdapter(adapter);
        }


        // the check box selects which of the two count lists is queried
        private List initCaculateList() {
            List list;
            if (checkBox.isChecked()) {
                // Checked queries action 587 and unchecked queries action 588. Both results are
                // read the same way in initData.
                list = (List) getActionValue(587);
            } else {
                list = (List) getActionValue(588);
            }
            return list;
        }


        private void initData() {
            List list = initCaculateList();
            TypedArray ta =
                    activity.getResources().obtainTypedArray(R.array.yozo_ui_option_wp_view_count_words);
            // Cleared before refilling so that rows from the previous query are not kept.
            arrayList.clear();
            for (int i = 0; i < ta.length(); i++) {
                CountModel model = new CountModel();
                model.setType(ta.getString(i));
                if (null != list)
                    model.setText(Integer.toString((Integer) list.get(i + 1)));

                arrayList.add(model);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Relies on setViewState having already created the adapter.
            initData();
            adapter.notifyDataSetChanged();
        }

        class CountModel {
            private String type;
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }


            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }


        class ViewHolder {
            private TextView type;
            private TextView text;
        }

        private class CountWordsAdapter extends BaseAdapter {
            private ArrayList<CountModel> arrayList;
            private Context context;

            public CountWordsAdapter(ArrayList<CountModel> arrayList, Context context) {
                this.arrayList = arrayList;
                this.context = context;
            }

            @Override
            public int getCount() {
                return arrayList == null ? 0 : arrayList.size();
            }

            @Override
            public Object getItem(int i) {
                // Returns 0, not null, when there is no list.
                return arrayList == null ? 0 : arrayList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup viewGroup) {
                ViewHolder holder;
                // A recycled row keeps its ViewHolder in the tag, so the child views are looked up
                // only once per inflated row.
                if (null == convertView) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.yozo_ui_count_words_layout_item, null);
                    holder = new ViewHolder();
                    holder.type = convertView.findViewById(R.id.yozo_ui_count_words_type);
                    holder.text = convertView.findViewById(R.id.yozo_ui_count_words_text);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (null != arrayList) {
                    CountModel model = arrayList.get(i);
                    holder.type.setText(model.getType());
                    holder.text.setText(model.getText());
                }
                return convertView;
            }
        }
    }


}
