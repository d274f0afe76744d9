package com.syrotro;
import android.view.View;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupRecyclerView;

/**
 * The insert-cell and delete-cell option pages below enable their items according to the current
 * selection type.
 */
public class ViewControllerSS extends ViewControllerBase {

    /**
     * 表格页的基本操作操作 "插入单元格"
     */
    private class SsInsertCellOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        private OptionGroupRecyclerView insertCellView;

        public SsInsertCellOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_text_insert_cell));

            // The cast requires the layout's root element to be an OptionGroupRecyclerView. A null
            // parent leaves the view unattached until getView hands it out.
            insertCellView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            insertCellView.setData(R.array.yozo_ui_option_group_ss_insert_cell);
            insertCellView.setCallback(this);
        }

        /**
         * This always returns the single view built in the constructor, so the enabled flags from
         * setViewState stay on the same instance.
         */
        @Override
        public View getView() {
            return insertCellView;
        }

        /**
         * Group and checked-state changes are ignored; this page reacts only to clicks.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int checkedItemId) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            // Each item maps to one fixed action code, always with a null argument. An unknown id
            // reaches the final return and triggers nothing.
            if (itemId == R.id.yozo_ui_ss_option_id_insert_cell_move_right) {
                performAction(221, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_insert_cell_move_down) {
                performAction(222, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_insert_cell_row) {
                performAction(223, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_insert_cell_column) {
                performAction(224, null);
            } else {
                return;
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean checked) {

        }

        /**
         * argu is unused; the state is read from action value 563 on each call.
         */
        @Override
        void setViewState(Object argu) {
            // current selection type: 1 = row, 2 = column, 3 = whole sheet
            Integer selectType = (Integer) getActionValue(563);

            // The Integer is unboxed here, so a null from action 563 throws NullPointerException
            // instead of reaching default.
            switch (selectType) {
                // Type 1 leaves only the column item enabled.
                case 1: {
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_right, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_down, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_row, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_column, true);
                    break;
                }

                // Type 2 leaves only the row item enabled.
                case 2: {
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_right, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_down, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_row, true);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_column, false);
                    break;
                }

                // Type 3 disables all four items.
                case 3: {
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_right, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_down, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_row, false);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_column, false);
                    break;
                }

                // Any other value re-enables all four. Every branch sets all four items, so no
                // flag carries over from an earlier call.
                default: {
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_right, true);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_move_down, true);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_row, true);
                    insertCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_insert_cell_column, true);
                    break;
                }
            }

            // This runs after the switch on every path, once all four flags are set.
            insertCellView.refresh();
        }
    }


    /**
     * 表格页的基本操作操作 "删除单元格"
     */
    private class SsDeleteCellOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        private OptionGroupRecyclerView deleteCellView;

        public SsDeleteCellOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_text_delete_cell));

            deleteCellView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            deleteCellView.setData(R.array.yozo_ui_option_group_ss_delete_cell);
            deleteCellView.setCallback(this);
        }

        @Override
        public View getView() {
            return deleteCellView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int checkedItemId) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            // Codes 225 to 228 follow the same item order as the insert page's 221 to 224: shift,
            // shift, row, column.
            if (itemId == R.id.yozo_ui_ss_option_id_delete_cell_move_left) {
                performAction(225, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_delete_cell_move_up) {
                performAction(226, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_delete_cell_row) {
                performAction(227, null);
            } else if (itemId == R.id.yozo_ui_ss_option_id_delete_cell_column) {
                performAction(228, null);
            } else {
                return;
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean checked) {

        }

        @Override
        void setViewState(Object argu) {
            // current selection type: 1 = row, 2 = column, 3 = whole sheet
            Integer selectType = (Integer) getActionValue(563);

            // The table matches the insert page. A null value throws on unboxing, type 1 keeps
            // only the column item, type 2 only the row item, type 3 none, and any other value
            // keeps all four.
            switch (selectType) {
                case 1: {
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_left, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_up, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_row, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_column, true);
                    break;
                }

                case 2: {
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_left, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_up, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_row, true);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_column, false);
                    break;
                }

                case 3: {
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_left, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_up, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_row, false);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_column, false);
                    break;
                }

                default: {
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_left, true);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_move_up, true);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_row, true);
                    deleteCellView.setItemEnabled(R.id.yozo_ui_ss_option_id_delete_cell_column, true);
                    break;
                }
            }

            deleteCellView.refresh();
        }
    }
}
