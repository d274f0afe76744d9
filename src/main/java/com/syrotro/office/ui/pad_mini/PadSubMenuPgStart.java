/*
 * A presentation start sub-menu for the pad UI with its own layout. Clicks open font, indentation
 * or alignment pop-ups, and a drop-down opens paragraph styles. The parent always handles the
 * event first, then each match builds a new pop-up anchored below the tapped view.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuPgStart;
import com.syrotro.office.ui.pad_mini.popupwindow.AlignPopupWindow;
import com.syrotro.office.ui.pad_mini.popupwindow.FontPopupWindow;
import com.syrotro.office.ui.pad_mini.popupwindow.IndentationPopupWindow;
import com.syrotro.office.ui.pad_mini.popupwindow.ParaStylePopupWindow;

public class PadSubMenuPgStart extends SubMenuPgStart {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_pg_start;
    }

    @Override
    protected void onMenuItemClicked(View v) {
        super.onMenuItemClicked(v);
        if (v.getId() == R.id.yozo_ui_sub_menu_pg_start_font_revise) {
            // The font, indentation and alignment pop-ups take the view controller itself, while
            // the paragraph-style pop-up takes only its activity.
            new FontPopupWindow(viewController).showAsDropDown(v);
        } else if (v.getId() == R.id.yozo_ui_sub_menu_pg_indentation) {
            new IndentationPopupWindow(viewController).showAsDropDown(v);
        } else if (v.getId() == R.id.yozo_ui_sub_menu_wp_start_align) {
            new AlignPopupWindow(viewController).showAsDropDown(v);
        }
    }

    @Override
    protected void onMenuItemDropDown(View v) {
        super.onMenuItemDropDown(v);
        if (v.getId() == R.id.yozo_ui_sub_menu_wp_start_para_style) {
            new ParaStylePopupWindow(viewController.getActivity()).showAsDropDown(v);
        }
    }
}
