/*
 * Drives the spreadsheet view submenu on the pad layout: toggling one of its three check items
 * runs a matching editor action, and setupState syncs the checks with the editor's current state.
 * The formula bar item also saves its state to shared preferences, and setupState reads that value
 * back and pushes it to the editor when the two differ, so the choice survives reopening. The grid
 * line and header checks come from bit flags in a single integer.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuSsView;
import com.syrotro.utils.SharePrefsHelper;

public class PadSubMenuSsView extends SubMenuSsView {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_ss_view;
    }

    @Override
    protected void onMenuItemCheckedChanged(View view, boolean isChecked) {

        // Every branch that reaches performAction assigns this; any other view id returns early
        // and runs no action.
        int actionId ;
        if (view.getId() == R.id.yozo_ui_sub_menu_ss_hide_line) {
            actionId = 136;
        } else if (view.getId() == R.id.yozo_ui_sub_menu_ss_hide_header) {
            actionId = 150;
        } else if (view.getId() == R.id.yozo_ui_sub_menu_ss_hide_editor) {
            SharePrefsHelper spHelper = new SharePrefsHelper(viewController.getActivity(), "Yozo_options");
            spHelper.setBoolean("formula_bar_visibility", isChecked);
           actionId = 538;
        }else {
            return;
        }
        performAction(actionId, isChecked);
    }

    @Override
    protected void setupState() {

        int documentType = (Integer) getActionValue(477);
        // Only a value of 0 hides the formula bar item; any other value shows it.
        if (documentType == 0) {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_ss_hide_editor,false);
        }else{
            setMenuItemVisible(R.id.yozo_ui_sub_menu_ss_hide_editor,true);
        }
        // Defaults to true when nothing has been saved, so the formula bar item starts checked.
        SharePrefsHelper spHelper = new SharePrefsHelper(viewController.getActivity(), "Yozo_options");
        boolean formulabarvisibility = spHelper.getBoolean("formula_bar_visibility",true);
        setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_hide_editor, formulabarvisibility);
        // Action 538 is run only when the saved preference and its current value disagree, and
        // sets the bar to the preference.
        boolean lastFormulabarvis = (boolean) getActionValue(538);
        if(formulabarvisibility != lastFormulabarvis ){
            performAction(538, formulabarvisibility);
        }

        // Stays 0 when action 291 returns null, which leaves both items unchecked; for example,
        // 0x03000000 has bits 24 and 25 set, so both items are checked.
        int visibleInt = 0;
        Object visibleObj = getActionValue(291);
        if (null != visibleObj) {
            visibleInt = (int) visibleObj;
        }
        // bit 24: grid line flag, bit 25: header flag
        boolean isGridlineHidden = ((visibleInt >> 24 & 1) == 1);
        boolean isHeaderHidden = ((visibleInt >> 25 & 1) == 1);

        setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_hide_header, isHeaderHidden);
        setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_hide_line, isGridlineHidden);



    }
}
