/*
 * Spreadsheet insert submenu: each button either opens a popup anchored on that button or, for the
 * text box, runs an action directly. Groups of widgets are enabled or disabled as the selection
 * changes. The base class sends clicks to onMenuItemClicked and selection changes to the
 * statusSelect handlers. No state is kept between calls.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.ChartSubTypePopupwindow;
import com.syrotro.popwindow.ChartTypePopupwindow;
import com.syrotro.popwindow.ImagePopupWindow;
import com.syrotro.popwindow.InsertShapePopupWindow;

public class SubMenuSsInsert extends SsSubMenuAbstract {

    private final static String TAG = SubMenuSsInsert.class.getSimpleName();

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_ss_insert;
    }

    @Override
    protected void onMenuItemClicked(View v) {

        int id = v.getId();
        if (id == R.id.yozo_ui_sub_menu_ss_insert_image) {
            // The image popup is the only one that also receives the view controller besides the
            // activity.
            new ImagePopupWindow(viewController.activity, viewController).showAsDropDown(v);

        } else if (id == R.id.yozo_ui_sub_menu_ss_insert_shape) {
            new InsertShapePopupWindow(viewController.activity).showAsDropDown(v);

        } else if (id == R.id.yozo_ui_sub_menu_ss_insert_chart_column) {
            new ChartSubTypePopupwindow(viewController.activity, 0, 0, getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_type_00)).show(v);

        } else if (id == R.id.yozo_ui_sub_menu_ss_insert_chart_line) {
            new ChartSubTypePopupwindow(viewController.activity, 0, 2, getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_type_02)).show(v);

        } else if (id == R.id.yozo_ui_sub_menu_ss_insert_chart_pie) {
            new ChartSubTypePopupwindow(viewController.activity, 0, 3, getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_type_03)).show(v);

        } else if (id == R.id.yozo_ui_sub_menu_ss_insert_chart_bar) {
            new ChartSubTypePopupwindow(viewController.activity, 0, 1, getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_type_01)).show(v);

        } else if (id == R.id.yozo_ui_sub_menu_ss_insert_chart_area) {
            new ChartSubTypePopupwindow(viewController.activity, 0, 5, getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_type_05)).show(v);

        } else if (id == R.id.yozo_ui_sub_menu_ss_insert_chart_scatter) {
            new ChartSubTypePopupwindow(viewController.activity, 0, 4, getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_type_04)).show(v);

        } else if (id == R.id.yozo_ui_sub_menu_ss_other_chart) {
            // The other-charts popup receives the anchor view both in its constructor and in show,
            // together with a fixed 2.
            new ChartTypePopupwindow(viewController.activity, v, 2).show(v);

        } else if (id == R.id.yozo_ui_sub_menu_ss_insert_text_box) {
            // The text box opens no popup. Action 39 is performed with no value, and only after
            // that is the controller told to save the text-box insert with 6.
            this.performAction(39, null);
            this.viewController.saveInsertTextBox(6);
        }
    }


    @Override
    protected void setupState() {
        super.setupState();
    }

    @Override
    void statusSelectChart(boolean selectCell) {
        // Chart, shape, line and picture selections all enable the same array, so any object
        // selection produces the same menu state.
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_insert_status_enable_in_shape_selected, true);
    }

    @Override
    void statusSelectShape(boolean inGroup, boolean selectCell) {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_insert_status_enable_in_shape_selected, true);
    }

    @Override
    void statusSelectCell(boolean selected) {
        // The cell-editing array follows the inverse of the selected flag: it is enabled when
        // nothing is selected and disabled when a cell is.
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_insert_status_disable_in_cell_editing, !selected);
    }

    @Override
    void statusSelectLine() {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_insert_status_enable_in_shape_selected, true);
    }

    @Override
    void statusSelectPicture() {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_insert_status_enable_in_shape_selected, true);
    }
}
