/*
 * Supplies the pad layout for the word file submenu; all behavior is inherited.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuWpFile;

public class PadSubMenuWpFile extends SubMenuWpFile {


    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_wp_file;
    }
}
