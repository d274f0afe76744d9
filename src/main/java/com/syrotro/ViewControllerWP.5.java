package com.syrotro;

import android.graphics.Color;
import android.view.View;
import com.android.b.a.g;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.SplitCellDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.editor.selection.EditorSelectionState;
import emo.main.MainApp;
import emo.simpletext.editor.TextEditor;

public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    /**
     * Table page of the word processor option panel: wires the table style, cell fill and border
     * groups to editor actions and reflects the current selection back into them.
     */
    class WpTableOption extends OptionAbstract implements  View.OnClickListener,
            OptionGroupRecyclerView.Callback {
        
        /**
         * Colors are resolved from resources when the option is built; setViewState matches the
         * cell color from action 144 against these exact int values, so the first column must stay
         * the real color and the second the item id.
         */
        private final int[][] FILL_COLOR_MAP = { { activity.getResources().getColor(R.color.yozo_ui_color_none),
                R.id.yozo_ui_wp_option_id_cell_fill_color_none },
                { activity.getResources().getColor(R.color.yozo_ui_color_blue),
                        R.id.yozo_ui_wp_option_id_cell_fill_color_blue },
                { activity.getResources().getColor(R.color.yozo_ui_color_green),
                        R.id.yozo_ui_wp_option_id_cell_fill_color_green },
                { activity.getResources().getColor(R.color.yozo_ui_color_yellow),
                        R.id.yozo_ui_wp_option_id_cell_fill_color_yellow },
                { activity.getResources().getColor(R.color.yozo_ui_color_red),
                        R.id.yozo_ui_wp_option_id_cell_fill_color_red }
        };

        /**
         * First column is the style number sent to action 126 and compared with style[0] in
         * setViewState; the second is the matching item id. Keep it in step with the values in
         * onGroupCheckedChanged.
         */
        private final int[][] TABLE_STYLE = {
                { 18, R.id.yozo_ui_wp_option_id_table_style_01 },
                { 25, R.id.yozo_ui_wp_option_id_table_style_02 },
                { 32, R.id.yozo_ui_wp_option_id_table_style_03 },
                { 39, R.id.yozo_ui_wp_option_id_table_style_04 },
                { 46, R.id.yozo_ui_wp_option_id_table_style_05 }
        };

        /**
         * Indexed by borderType, which only takes 0 to 4 here; for example border_03 gives type 2
         * and index 13.
         */
        private final int[] TABLE_Border_INDEX = { 0, 3, 13, 10, 4, 6, 7, 9, 5, 8, 11, 12 };

        int borderColor = Color.BLACK;
        /**
         * A field initializer, so action 142 is read once when this option is constructed and
         * never refreshed.
         */
        Object value = getActionValue(142);
        private View detailView;

        /**
         * Field initializers such as FILL_COLOR_MAP have run by the time this body executes, after
         * super(true).
         */
        WpTableOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_table, null);

            /*
              隐藏以下组件：插入表格，删除表格，合并单元格，拆分单元格
            */
            detailView.findViewById(R.id.yozo_ui_pg_table_option_id_insert_table)
            .setVisibility(View.GONE);
            detailView.findViewById(R.id.yozo_ui_pg_table_option_id_delete_table)
            .setVisibility(View.GONE);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_merge_cell_textview)
                    .setVisibility(View.GONE);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_split_cell_textview)
                  .setVisibility(View.GONE);

            detailView.findViewById(R.id.yozo_ui_wp_table_option_id_insert_table).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_table_option_id_delete_table).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_split_cell).setOnClickListener(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_table_style)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_cells_fill_color)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_table_border)).setCallback(this);
        }

        @Override
        public int getQuickOptionRes(boolean isExpand) {
            return isExpand ? R.array.yozo_ui_quick_option_wp_edit_expanded
                    : R.array.yozo_ui_quick_option_wp_table;
        }

        @Override
        public View getView(){
            return detailView;
        }

        @Override
        public void onClick(View v){
            TextEditor te = MainApp.getInstance().getWordProcessor().getTextEditor();
            int id = v.getId();
            if (id == R.id.yozo_ui_wp_table_option_id_insert_table) {
                showOption(R.id.yozo_ui_wp_table_option_id_insert_table);
            } else if (id == R.id.yozo_ui_wp_table_option_id_delete_table) {
                showOption(R.id.yozo_ui_wp_table_option_id_delete_table);
            } else if (id == R.id.yozo_ui_wp_option_id_merge_cell) {
                // Merging is ignored when the selection type is 0.
                if (EditorSelectionState.getSelectionType(te, (byte) 0) == 0) {
                    return;
                }
                performAction(546, null);
            } else if (id == R.id.yozo_ui_wp_option_id_split_cell) {
                // The split dialog is opened only when a text editor exists.
                if (te == null) {
                    return;
                }
                new SplitCellDialog(activity).show();
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupView, int groupId, int index){
            int id = groupView.getId();
            if(id == R.id.yozo_ui_wp_option_id_table_border){
                if(value != null) {
                    // Assumes action 142 yields an Object[] whose element 1 is an int color.
                    borderColor = (int)((Object[])value)[1];
                }
            }

            if (id == R.id.yozo_ui_wp_option_id_table_style) {
                if (index == R.id.yozo_ui_wp_option_id_table_style_01) {
                    activity.performAction(126, new Integer(18));
                } else if (index == R.id.yozo_ui_wp_option_id_table_style_02) {
                    activity.performAction(126, new Integer(25));
                } else if (index == R.id.yozo_ui_wp_option_id_table_style_03) {
                    activity.performAction(126, new Integer(32));
                } else if (index == R.id.yozo_ui_wp_option_id_table_style_04) {
                    activity.performAction(126, new Integer(39));
                } else if (index == R.id.yozo_ui_wp_option_id_table_style_05) {
                    activity.performAction(126, new Integer(46));
                }
            } else if (id == R.id.yozo_ui_wp_option_id_cells_fill_color) {
                // Stays -1 when the checked item is not in FILL_COLOR_MAP, and -1 is then sent to
                // action 144.
                Integer color = -1;
                for (int i = 0; i < FILL_COLOR_MAP.length; i++) {
                    if (index == FILL_COLOR_MAP[i][1]) {
                        color = FILL_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(144, color);

            } else if (id == R.id.yozo_ui_wp_option_id_table_border) {
                int[] borderParaArr = new int[4];
                int borderType;
                // Any unmatched item falls back to type 0, the first border.
                borderType = 0;

                if (index == R.id.yozo_ui_wp_option_id_table_border_01) {
                    borderType = 0;
                } else if (index == R.id.yozo_ui_wp_option_id_table_border_02) {
                    borderType = 1;
                } else if (index == R.id.yozo_ui_wp_option_id_table_border_03) {
                    borderType = 2;
                } else if (index == R.id.yozo_ui_wp_option_id_table_border_04) {
                    borderType = 3;
                } else if (index == R.id.yozo_ui_wp_option_id_table_border_05) {
                    borderType = 4;
                }

                borderParaArr[0] = TABLE_Border_INDEX[borderType]; // index
                borderParaArr[1] = g.j.d(); // color
                borderParaArr[2] = 1;
                float size = 0.5f;

                // Payload is {border index, color, 1, 0.5f width}, boxed in that order.
                performAction(142,
                        new Object[] {borderParaArr[0], borderParaArr[1], borderParaArr[2], size});
            }
        }

        /**
         * Single item check changes are not handled; only group changes and clicks are.
         */
        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupView, int itemId, boolean isChecked){}
        
        @Override
        public void onItemClicked(OptionGroupRecyclerView groupView, int itemId){
            System.out.println("onItemClicked(OptionGroupItemView groupItemView, int itemId):"+itemId);
            int id = groupView.getId();
            if (id == R.id.yozo_ui_wp_option_id_table_style) { // 表格样式
                if (itemId == R.id.yozo_ui_wp_option_id_table_style_more) {
                    showOption(R.id.yozo_ui_wp_option_id_table_style_more);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_cells_fill_color) { // 填充颜色
                if (itemId == R.id.yozo_ui_wp_option_id_cell_fill_color_more) {
                    showOption(R.id.yozo_ui_wp_option_id_cell_fill_color_more);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_table_border) { // 表格边框
                if (itemId == R.id.yozo_ui_wp_option_id_table_border_more) {
                    showOption(R.id.yozo_ui_wp_option_id_table_border_more);
                }
            }
        }
        
        @Override
        public void onQuickOptionClicked(int itemId){
            if (itemId == R.id.yozo_ui_quick_option_wp_soft_input) {
                performAction(566, null);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_insert_table) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_table_option_id_insert_table);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_delete_table) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_table_option_id_delete_table);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_table_style) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_table_style);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_table_font_attr) {
                optionView.setExpanded(true);
                // Font and paragraph items live on the edit main option, so it is switched to
                // before the item is revealed.
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_edit);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_font_name);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_table_para_attr) {
                optionView.setExpanded(true);
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_edit);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_item_bullets_numbers);
            }
        }


        
        @Override
        void setViewState(Object o) {
            TextEditor te = MainApp.getInstance().getWordProcessor().getTextEditor();
            // Selection type 0 leaves the fill group unchecked when no color is reported and
            // disables merging below.
            int state = EditorSelectionState.getSelectionType(te, (byte) 0);
            OptionGroupRecyclerView cellsFillColor
                    = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_cells_fill_color);
            Integer backColor = (Integer) getActionValue(144);
            // With a selection but no reported color, the "none" color is used so the none item
            // gets checked.
            if (backColor == null && state != 0) {
                backColor = activity.getResources().getColor(R.color.yozo_ui_color_none);
            }
            int checkId = -1;
            if (backColor != null) {
                for (int i = 0; i < FILL_COLOR_MAP.length; i++) {
                    // Integer compared with int unboxes, so this is a value comparison, not
                    // identity.
                    if (backColor == FILL_COLOR_MAP[i][0]) {
                        checkId = FILL_COLOR_MAP[i][1];
                        break;
                    }
                }
            }
            // checkId of -1 clears the check when nothing matched.
            cellsFillColor.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_cell_fill_color_group, checkId);
            OptionGroupRecyclerView styleAttr = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_table_style);
            int[] style = (int[]) getActionValue(126);
            int index = -1;
            if (style != null) {
                int i = 0;
                for (i = 0; i < TABLE_STYLE.length; i++) {
                    if (style[0] == TABLE_STYLE[i][0]) {
                        index = TABLE_STYLE[i][1];
                        break;
                    }
                }
            }
            // Index -1 clears the style check when no style is reported or it is not one of the
            // five.
            styleAttr.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_table_style_group, index);
            // Both values must be non-null: the casts unbox and would throw NullPointerException
            // otherwise.
            int columntNum = (Integer) getActionValue(14);
            int rowNum = (Integer) getActionValue(19);
            // Merge is disabled for selection types 8, 0, 1 and 5, and for types 2 and 3 while the
            // selection is that small; for example type 3 with 2 rows and 1 column stays disabled,
            // while 3 rows enables it.
            if (state == 8
                    || state == 0
                    || state == 1
                    || state == 5
                    || (state == 3 && rowNum <= 2 && columntNum <= 1)
                    || (state == 2 && columntNum <= 1 && rowNum <= 2)){ // 行选中数 <=2, 列选中数<=1
                detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell).setEnabled(false);
            } else {
                detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell).setEnabled(true);
            }
        }
        

    }

}
