/*
 * Maps positions in a transition list menu to transition values through a fixed permutation table,
 * and applies the chosen value through action 66. A checked item, a clicked item or the drop-down
 * popup's callback each turn a position into a value with transitionOrder. setupState goes the
 * other way: it reads the current value and turns it back into a position with getIndex. The
 * apply-all item resends the value already in effect with a leading 0 instead of 1. Both controls
 * are enabled only when action 406 returns true.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.PGTransitionPopupwindow;

public class SubMenuPgTransition extends SubMenuAbstract {
    private static final String TAG = "SubMenuPgTransition";

    /**
     * Position-to-value table in which each of the 59 values 0 to 58 appears exactly once, so
     * position 1 maps to value 20 and value 20 maps back to position 1.
     */
    private int[] transitionOrder = new int[]{
            0, 20, 21, 17, 18, 19, 54, 55,
            56, 57, 48, 40, 41, 42, 43, 44,
            45, 46, 47, 3, 4, 49, 50, 51,
            52, 53, 32, 33, 34, 35, 36, 37,
            38, 39, 29, 30, 31, 22, 23, 24,
            25, 26, 9, 10, 11, 12, 13, 14,
            15, 16, 1, 2, 5, 6, 7, 8,
            27, 28,
            58
    };

    /**
     * Linear inverse lookup of transitionOrder that returns -1 for any value outside 0 to 58;
     * getIndex(58) is 58 and getIndex(59) is -1.
     */
    private int getIndex(int val) {

        for (int i = 0; i < transitionOrder.length; i++) {
            if (val == transitionOrder[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_pg_transition;
    }

    @Override
    protected void onMenuGroupItemChecked(View menuGroup, int checkedId) {
        if (menuGroup.getId() == R.id.yozo_ui_sub_menu_pg_transition_list) {
            int val = transitionOrder[checkedId];
            if (val != -1) {
                int old = (int) getActionValue(66);
                // Action 66 is skipped when the value is already current, so checking the item
                // that is already in effect sends nothing.
                if (old != val) {
                    performAction(66, new int[]{1, val});
                }
            }
        }
    }

    @Override
    protected void onMenuGroupItemClicked(View menuGroup, int clickedId) {
        int val = transitionOrder[clickedId];
        if (val != -1) {
            int old = (int) getActionValue(66);
            if (old != val) {
                performAction(66, new int[]{1, val});
            }
        }
    }

    @Override
    protected void onMenuItemClicked(View menuItem) {
        if (menuItem.getId() == R.id.yozo_ui_sub_menu_pg_transition_apply_all) {
            int val = (int) getActionValue(66);
            if (val != -1) {
                // Resends the value already in effect with a leading 0, where both list handlers
                // send a leading 1.
                performAction(66, new int[]{0, val});
            }
        }
    }

    @Override
    protected void onMenuItemDropDown(View menuItem) {
        if (menuItem.getId() == R.id.yozo_ui_sub_menu_pg_transition_list) {
            PGTransitionPopupwindow popupWindow = new PGTransitionPopupwindow(viewController.activity);
            popupWindow.show(menuItem);
            // The popup's value is used as a list position, in the same index space as
            // transitionOrder, and checked in the group.
            popupWindow.setCallBack(value -> setMenuGroupItemChecked(R.id.yozo_ui_sub_menu_pg_transition_list, value));
        }
    }

    @Override
    protected void setupState() {
        // Action 532 is performed before action 406 is read, the same order SubMenuPgView uses.
        performAction(532, null);
        boolean shapeSelected = (boolean) getActionValue(406);
        if (shapeSelected) {
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_transition_apply_all, true);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_transition_list, true);
            Object val = getActionValue(66);
            if (val != null) {
                setMenuGroupItemChecked(R.id.yozo_ui_sub_menu_pg_transition_list, getIndex((int) val));
            }
        } else {
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_transition_apply_all, false);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_transition_list, false);
        }
    }
}
