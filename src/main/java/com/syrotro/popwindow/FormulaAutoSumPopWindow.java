package com.syrotro.popwindow;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

/** AutoSum's functions (sum, average, count, maximum, minimum), inserted over the selected numbers. */
public class FormulaAutoSumPopWindow extends FormulaPopWindow {
    public FormulaAutoSumPopWindow(AppFrameActivityAbstract app) {
        super(app, app.getString(R.string.yozo_ui_desk_sub_menu_item_sum), new String[]{"SUM", "AVERAGE", "COUNT", "MAX", "MIN"},
                app.getResources().getStringArray(R.array.yozo_ui_option_group_ss_formula_auto_sum_text));
    }
}
