package com.syrotro.popwindow;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

/** The other function groups (statistical, engineering, database, information); a tap lists the group's functions. */
public class FormulaOtherPopWindow extends FormulaPopWindow {
    public FormulaOtherPopWindow(AppFrameActivityAbstract a0) {
        super(a0, a0.getString(R.string.yozo_ui_desk_sub_menu_item_other_function), new String[4],
                new String[]{a0.getString(TITLES[9]), a0.getString(TITLES[10]), a0.getString(TITLES[11]), a0.getString(TITLES[12])});
    }

    @Override
    protected void pick(int position) {
        dismiss();
        new FormulaPopWindow(app, 9 + position).showAsDropDown(anchor);
    }
}
