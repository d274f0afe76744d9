/*
 * Supplies the pad layout for the word insert submenu; all behavior is inherited.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuWpInsert;

public class PadSubMenuWpInsert extends SubMenuWpInsert {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_wp_insert;
    }

}
