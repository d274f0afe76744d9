package com.syrotro.popwindow;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

/** The other function groups (statistical, engineering, database, information); a tap lists the group's functions. */
public class FormulaOtherPopWindow extends FormulaPopWindow {
    public FormulaOtherPopWindow(AppFrameActivityAbstract app) {
        super(app, app.getString(R.string.yozo_ui_desk_sub_menu_item_other_function), new String[4],
                new String[]{app.getString(TITLES[9]), app.getString(TITLES[10]), app.getString(TITLES[11]), app.getString(TITLES[12])});
    }

    @Override
    protected void pick(int position) {
        dismiss();
        new FormulaPopWindow(app, 9 + position).showAsDropDown(anchor);
    }
}
