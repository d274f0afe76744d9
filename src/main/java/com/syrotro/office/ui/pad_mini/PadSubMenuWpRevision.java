/*
 * Supplies the pad layout for the word revision submenu; its behavior is inherited unchanged.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuWpRevision;

public class PadSubMenuWpRevision extends SubMenuWpRevision {


    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_wp_revision;
    }

}
