/*
 * Spreadsheet data sub-menu that turns the sort and filter buttons into numbered actions. It keeps
 * the filter checkbox and the clear-filter button in step with the values that actions 455 and 456
 * report. setupState refreshes both after the parent's own setup. The selection-status callbacks
 * enable or disable groups of widgets listed in array resources.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;

public class SubMenuSsData extends SsSubMenuAbstract {

    private static final String TAG = "SubMenuSsData";

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_ss_data;
    }

    @Override
    protected void onMenuItemCheckedChanged(View v, boolean isChecked) {
        int id = v.getId();
        if (id == R.id.yozo_ui_sub_menu_ss_data_filter) {
            // Toggling the filter sends action 455 and then re-reads its value, so the checkbox
            // shows the state the action produced rather than the raw click.
            performAction(455, null);
            boolean isfilter = (boolean) getActionValue(455);
            setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_data_filter, isfilter);
        }
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_ss_data_ascending) {
            performAction(346, null);
        } else if (id == R.id.yozo_ui_sub_menu_ss_data_descending) {
            performAction(347, null);
        } else if (id == R.id.yozo_ui_sub_menu_ss_data_clear_filter) {
            // After clearing, the clear-filter button's enabled state is re-evaluated from action
            // 456.
            performAction(457, null);
            setCleanFilter();
        }
    }

    @Override
    protected void setupState() {
        super.setupState();
        boolean isfilter = (boolean) getActionValue(455);
        setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_data_filter, isfilter);
        setCleanFilter();
    }

    private void setCleanFilter(){
        boolean isClear = (boolean) getActionValue(456);
        // The clear-filter button is disabled when action 456 reports true.
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_ss_data_clear_filter, !isClear);
    }

    @Override
    void statusSelectCell(boolean isEditing) {
        // Widgets in the cell-editing array are enabled only while the cell is not being edited.
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_data_status_disable_in_cell_editing, !isEditing);
    }

    @Override
    void statusSelectPicture() {
        // Pictures, lines, shapes and charts all disable the same shape-selected array; the lock
        // and text-box flags are not used.
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_data_status_disable_in_shape_selected, false);
    }

    @Override
    void statusSelectLine() {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_data_status_disable_in_shape_selected, false);
    }

    @Override
    void statusSelectShape(boolean isLocked, boolean isTextBox) {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_data_status_disable_in_shape_selected, false);
    }

    @Override
    void statusSelectChart(boolean isLocked) {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_data_status_disable_in_shape_selected, false);
    }

}
