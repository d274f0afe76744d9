/*
 * A spreadsheet insert sub-menu for the pad UI with its own layout. After the parent handles a
 * click, the chart item opens a chart-type pop-up.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuSsInsert;
import com.syrotro.popwindow.ChartTypePopupwindow;

public class PadSubMenuSsInsert extends SubMenuSsInsert {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_ss_insert;
    }

    @Override
    protected void onMenuItemClicked(View v) {
        super.onMenuItemClicked(v);
        if (v.getId() == R.id.yozo_ui_sub_menu_pg_insert_chart) {
            // The tapped view goes both to the constructor and to show. The item is matched by an
            // id named for the pg insert chart item.
            ChartTypePopupwindow popupwindow = new ChartTypePopupwindow(viewController.getActivity(), v, 0);
            popupwindow.show(v);
        }
    }
}
