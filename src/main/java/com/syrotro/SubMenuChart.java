/*
 * Builds the chart sub-menu. Each click opens the matching chart popup anchored at the tapped
 * item, except the data source item, which hands off to the view controller. Whether the surround
 * item is shown depends on the activity's application type. That check runs both when the menu is
 * attached and on each state refresh.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.ChartColorPopupwindow;
import com.syrotro.popwindow.ChartElementPopupwindow;
import com.syrotro.popwindow.ChartRowColChangePopupwindow;
import com.syrotro.popwindow.ChartStylePopupWindow;
import com.syrotro.popwindow.ChartTypePopupwindow;
import com.syrotro.popwindow.TableInsertPopWindow;

public class SubMenuChart extends SubMenuAbstract {
    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_chart;
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        // Only application type 1 shows the surround item; any other value hides it.
        if (1 == viewController.getActivity().getApplicationType()){
            setMenuItemVisible(R.id.yozo_ui_sub_menu_chart_surround, true);
        }else {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_chart_surround, false);
        }
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_chart_type){
            // Mode 1 here, while the presentation insert menu opens the same popup with mode 0.
            ChartTypePopupwindow chartTypePopupwindow = new ChartTypePopupwindow(viewController.activity, view, 1);
            chartTypePopupwindow.show(view);
        } else if (id == R.id.yozo_ui_sub_menu_chart_switch_row_column){
            ChartRowColChangePopupwindow rowColChangePopupwindow = new ChartRowColChangePopupwindow(viewController.activity, 0);
            rowColChangePopupwindow.show(view);
        } else if (id == R.id.yozo_ui_sub_menu_chart_data_source){
            viewController.performChoiceChartDataSource();
        } else if (id == R.id.yozo_ui_sub_menu_chart_style){
            ChartStylePopupWindow chartStylePopupWindow = new ChartStylePopupWindow(viewController.activity);
            // The style popup is not shown directly: show runs only when the popup invokes this
            // callback, anchored at the tapped item.
            chartStylePopupWindow.setCallBack(() -> chartStylePopupWindow.show(view));
        } else if (id == R.id.yozo_ui_sub_menu_chart_color){
            ChartColorPopupwindow chartColorPopupwindow = new ChartColorPopupwindow(viewController.activity);
            chartColorPopupwindow.show(view);
        } else if (id == R.id.yozo_ui_sub_menu_chart_element){
            ChartElementPopupwindow chartElementPopupwindow = new ChartElementPopupwindow(viewController.activity);
            chartElementPopupwindow.show(view);
        } else if (id == R.id.yozo_ui_sub_menu_chart_surround){
            // Surround and layer reuse TableInsertPopWindow, told apart by mode 2 or 3, and drop
            // down under the item; the image menu uses the same two modes.
            TableInsertPopWindow insertPopWindow = new TableInsertPopWindow(viewController.activity,  2);
            insertPopWindow.showAsDropDown(view);
        }else if (R.id.yozo_ui_sub_menu_chart_layer == id){
            TableInsertPopWindow layerPopWindow = new TableInsertPopWindow(viewController.activity,  3);
            layerPopWindow.showAsDropDown(view);
        }
    }

    @Override
    protected void setupState() {
        super.setupState();
        // Repeats the onAttached check after the base state setup, so the surround item's
        // visibility is recomputed on every refresh.
        if (1 == viewController.getActivity().getApplicationType()) {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_chart_surround, true);
        } else {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_chart_surround, false);
        }
    }
}
