/*
 * A signature sub-menu for the pad UI; it differs from its parent only in its layout id.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuSign;

public class PadSubMenuSign extends SubMenuSign {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_sign;
    }
}
