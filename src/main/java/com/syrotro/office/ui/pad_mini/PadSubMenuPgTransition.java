/*
 * A presentation transition sub-menu for the pad UI with its own layout. After the parent handles
 * a click, the transition-list item opens a pop-up, and the chosen transition is then marked as
 * checked in the menu.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuPgTransition;
import com.syrotro.popwindow.PGTransitionPopupwindow;

public class PadSubMenuPgTransition extends SubMenuPgTransition {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_pg_transition;
    }

    @Override
    protected void onMenuItemClicked(View v) {
        super.onMenuItemClicked(v);
        if (v.getId() == R.id.yozo_ui_sub_menu_pg_transition_list) {
            PGTransitionPopupwindow transitionPopupwindow = new PGTransitionPopupwindow(viewController.getActivity());
            transitionPopupwindow.show(v);
            // The callback is attached after show. When an entry is picked, its index is checked
            // in the transition-list group, which is identified by the desk module's id rather
            // than this module's.
            transitionPopupwindow.setCallBack(index -> setMenuGroupItemChecked(
                    com.syrotro.office.ui.desk.R.id.yozo_ui_sub_menu_pg_transition_list, index));
        }
    }
}
