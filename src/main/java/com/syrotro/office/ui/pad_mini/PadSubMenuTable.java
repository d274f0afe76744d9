/*
 * Supplies the pad layout for the table submenu; all menu behavior is inherited.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuTable;

public class PadSubMenuTable extends SubMenuTable {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_table;
    }
}
