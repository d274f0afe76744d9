/*
 * A spreadsheet formulas sub-menu for the pad UI with its own layout. After the parent handles a
 * drop-down, the sum item opens an auto-sum pop-up.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuSsFormulas;
import com.syrotro.popwindow.FormulaAutoSumPopWindow;

public class PadSubMenuSsFormulas extends SubMenuSsFormulas {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_ss_formulas;
    }

    @Override
    protected void onMenuItemDropDown(View v) {
        super.onMenuItemDropDown(v);
        // Auto-sum responds to the drop-down event, not to a plain click; a new pop-up is built
        // each time and anchored below the item.
        if (v.getId() == R.id.yozo_ui_sub_menu_ss_formula_sum) {
            FormulaAutoSumPopWindow mPopWindow = new FormulaAutoSumPopWindow(viewController.getActivity());
            mPopWindow.showAsDropDown(v);
        }
    }
}
