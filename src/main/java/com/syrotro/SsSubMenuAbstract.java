/*
 * Adds selection-driven menu state on top of the base sub-menu fragment. When the base refreshes
 * state, setupState reads the selected object's control type from the controller through action
 * 533. It then calls one of five abstract status hooks that subclasses implement, reading extra
 * flags from actions 534, 620 or 630 where a case needs them. The outcome is kept in editType for
 * subclasses to consult.
 */
package com.syrotro;

import android.content.res.TypedArray;

public abstract class SsSubMenuAbstract extends SubMenuAbstract {
    /**
     * Updated on every setupState call. Before the first refresh it starts as CELL_SELECT.
     */
    protected SelectType editType = SelectType.CELL_SELECT;

    /**
     * resId must name a typed array of view ids. Entries that are not resources resolve to 0 and
     * are skipped. The array is recycled afterwards so it returns to the resource pool.
     */
    protected void setWidgetStatus(int resId, boolean enable) {
        TypedArray typedArray = getResources().obtainTypedArray(resId);
        final int length = typedArray.length();
        for (int i = 0; i < length; i++) {
            int vId = typedArray.getResourceId(i, 0);
            if (vId != 0) {
                setMenuItemEnabled(vId, enable); }
        }
        typedArray.recycle();
    }

    @Override
    protected void setupState() {
        super.setupState();
        // 根据当前选中对象的类型刷新菜单状态
        int controlType = (Integer) getActionValue(533);
        switch (controlType) {
            case 8:
                statusSelectPicture();
                editType = SelectType.OTHERS;
                break;
            case 4:
                // The chart hook receives true only when action 630 equals exactly 1.
                statusSelectChart(((Integer) getActionValue(630)).intValue() == 1);
                editType = SelectType.CHART;
                break;
            case 5:
            case 9: {
                // Type 5 means a shape being edited and 9 a selected shape. Because of the
                // short-circuit ||, action 534 is read only for type 9, and type 5 always passes
                // true as the second flag.
                boolean editing = controlType == 5;
                statusSelectShape(editing,editing|| (Boolean) getActionValue(534));
                editType = editing?SelectType.SHAPE_EDITING:SelectType.SHAPE_SELECT;
                break;
            }
            case 10:
                statusSelectLine();
                editType = SelectType.OTHERS;
                break;
            case 12: {
                // Action 620 tells whether the cell is in edit mode.
                boolean editing = ((Boolean) getActionValue(620)).booleanValue();
                statusSelectCell(editing);
                editType = editing?SelectType.CELL_EDITING:SelectType.CELL_SELECT;
                break;
            }
            // Any other control type calls no hook, so the menu items keep whatever state they
            // last had.
            default:
                editType = SelectType.CELL_SELECT;
                break;
        }
    }

    /**
     * These hooks are package-private, so implementing subclasses must live in this package.
     */
    abstract void statusSelectCell(boolean iseditingcell);
    abstract void statusSelectShape(boolean isEditingShape, boolean isMethods);
    abstract void statusSelectPicture();
    abstract void statusSelectLine();
    abstract void statusSelectChart(boolean ischartedit);

    /**
     * Records the kind of selection found by the last setupState.
     */
    public enum SelectType{
        CELL_SELECT,CELL_EDITING,SHAPE_SELECT,SHAPE_EDITING,CHART,OTHERS,
    }
}
