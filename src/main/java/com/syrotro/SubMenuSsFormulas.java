/*
 * Spreadsheet formula submenu: it supplies its layout, opens a dropdown popup under whichever
 * button was clicked, and turns groups of widgets on or off as the selection moves between cells,
 * charts, shapes, lines and pictures. Clicks and selection callbacks come in through the base
 * class. Each click builds a fresh popup, and each status handler passes one array resource and
 * one enabled flag to setWidgetStatus.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.FormulaAutoSumPopWindow;
import com.syrotro.popwindow.FormulaOtherPopWindow;
import com.syrotro.popwindow.FormulaPopWindow;

public class SubMenuSsFormulas extends SsSubMenuAbstract {

    private final static String TAG = SubMenuSsFormulas.class.getSimpleName();


    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_ss_formulas;
    }

    @Override
    protected void onMenuItemClicked(View v) {

        // The button id is tested branch by branch, and an id that matches no branch does nothing.
        // Every branch anchors its new popup below the clicked view.
        if (v.getId() == R.id.yozo_ui_sub_menu_ss_formula_sum) {

            new FormulaAutoSumPopWindow(viewController.activity).showAsDropDown(v);

        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_formula_recent) {

            // The category buttons share FormulaPopWindow and differ only by the integer they
            // pass: 2 through 8 across these branches, with 3 used by the maths button even though
            // it is tested last.
            new FormulaPopWindow(viewController.activity, 2).showAsDropDown(v);

        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_formula_finance) {

            new FormulaPopWindow(viewController.activity, 4).showAsDropDown(v);

        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_formula_logic) {

            new FormulaPopWindow(viewController.activity, 5).showAsDropDown(v);

        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_formula_text) {

            new FormulaPopWindow(viewController.activity, 6).showAsDropDown(v);

        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_formula_date_time) {

            new FormulaPopWindow(viewController.activity, 7).showAsDropDown(v);

        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_formula_lookup_quote) {

            new FormulaPopWindow(viewController.activity, 8).showAsDropDown(v);

        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_formula_maths_triangle) {

            new FormulaPopWindow(viewController.activity, 3).showAsDropDown(v);

        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_other_function) {

            new FormulaOtherPopWindow(viewController.activity).showAsDropDown(v);
        }
    }


    @Override
    protected void setupState() {
        super.setupState();
    }

    /**
     * Chart, shape, line and picture selections all disable the same array, so they leave the menu
     * in one shared state.
     */
    @Override
    void statusSelectChart(boolean selectCell) {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_formulas_status_disable_in_shape_selected, false);
    }

    @Override
    void statusSelectShape(boolean inGroup, boolean selectCell) {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_formulas_status_disable_in_shape_selected, false);
    }

    /**
     * The selected flag is ignored here, so the cell array is enabled whether or not a cell is
     * selected.
     */
    @Override
    void statusSelectCell(boolean selected) {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_formulas_status_enable_in_cell_selected, true);
    }

    @Override
    void statusSelectLine() {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_formulas_status_disable_in_shape_selected, false);
    }

    @Override
    void statusSelectPicture() {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_formulas_status_disable_in_shape_selected, false);
    }
}
