/*
 * A spreadsheet data sub-menu for the pad UI; it differs from its parent only in its layout id.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuSsData;

public class PadSubMenuSsData extends SubMenuSsData {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_ss_data;
    }
}
