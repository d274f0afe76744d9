/*
 * Provides the table-shading color popup. It shows the no-fill and standard color sections of the
 * color base popup but not the automatic or gradient ones, reads the current shading as the
 * initial color, and sends a chosen or picked color to the activity as action 144.
 */
package com.syrotro.popwindow;

import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.editor.selection.EditorSelectionState;
import emo.main.MainApp;
import emo.pg.ptext.PUtilities;
import emo.simpletext.editor.TextEditor;

public class TableColorPopwindow extends ColorBasePopupwindow {

    public TableColorPopwindow(AppFrameActivityAbstract activity) {
        super(activity);
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_table_shading);
    }

    @Override
    protected boolean isShowNofill() {
        return true;
    }

    @Override
    protected boolean isShowAutoLayout() {
        return false;
    }

    /**
     * Picks the editor by app type (1 the word processor, 2 PUtilities, otherwise null). A nonzero
     * shading state with no action-144 value yields 0x00FFFFFF; every other case returns the
     * action value, which is null when the state is 0 and no value is set.
     */
    @Override
    protected Integer getInitColor() {

        TextEditor word = null;
        int type = MainApp.getInstance().getAppType();
        if (type == 1) {
            word = MainApp.getInstance().getWordProcessor().getEditor();
        } else if (type == 2) {
            word = PUtilities.getActiveEditor();
        }

        int ret = EditorSelectionState.getCellShadingState(word);
        if (ret != 0 && getActionValue(144) == null) {
            return 0x00FFFFFF;
        } else {
            return (Integer) getActionValue(144);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * A swatch click applies the color and closes the popup.
     */
    @Override
    protected void onColorClicked(Integer color) {
        performAction(144, color);
        dismiss();
    }

    @Override
    protected boolean isShowStandardLayout() {
        return true;
    }

    @Override
    protected boolean isShowGradientLayout() {
        return false;
    }

    /**
     * A picked color is applied without dismissing, so the popup stays open.
     */
    @Override
    public void onColorPicked(float hsLightness, int pickColor) {
        performAction(144, pickColor);
    }
}
