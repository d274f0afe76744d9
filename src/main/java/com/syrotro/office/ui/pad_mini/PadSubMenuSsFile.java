/*
 * A spreadsheet file sub-menu for the pad UI; it differs from its parent only in its layout id.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuSsFile;

public class PadSubMenuSsFile extends SubMenuSsFile {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_ss_file;
    }
}
