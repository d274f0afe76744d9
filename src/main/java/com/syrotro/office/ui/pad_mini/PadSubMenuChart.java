/*
 * A chart sub-menu for the pad UI; it differs from its parent only in the layout id it supplies.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuChart;

public class PadSubMenuChart extends SubMenuChart {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_chart;
    }
}
