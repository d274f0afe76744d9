/*
 * A presentation design sub-menu for the pad UI with its own layout. After the parent handles a
 * click, the format-group item opens a template pop-up window.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuPgDesign;
import com.syrotro.popwindow.PGTempletePopupwindow;

public class PadSubMenuPgDesign extends SubMenuPgDesign {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_pg_design;
    }

    @Override
    protected void onMenuItemClicked(View v) {
        super.onMenuItemClicked(v);
        if (v.getId() == R.id.yozo_ui_sub_menu_pg_design_format_group) {
            // A new pop-up is built on each tap and anchored to the tapped item.
            new PGTempletePopupwindow(viewController.getActivity()).show(v);
        }
    }
}
