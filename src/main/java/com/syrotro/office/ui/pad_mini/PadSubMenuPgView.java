/*
 * A presentation view sub-menu for the pad UI; it differs from its parent only in its layout id.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuPgView;

public class PadSubMenuPgView extends SubMenuPgView {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_pg_view;
    }
}
