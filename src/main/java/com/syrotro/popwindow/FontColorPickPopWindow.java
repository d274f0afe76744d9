/*
 * Specializes the shared color picker for font color. It turns on the automatic and standard color
 * sections, turns off gradient and no-fill, and seeds the picker from the current font color. Each
 * chosen color goes both to a registered callback and to the activity through performAction.
 */
package com.syrotro.popwindow;

import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class FontColorPickPopWindow extends ColorBasePopupwindow {
    private UpdateFontColorCallback mCallback;

    public FontColorPickPopWindow(AppFrameActivityAbstract activity) {
        super(activity);
    }

    @Override
    protected Integer getInitColor() {
        // This expects an array whose third element holds the current color. A missing array or a
        // null element returns null, and an array with fewer than three elements throws.
        Object[] values = (Object[]) getActionValue(52);
        if (values != null && values[2] != null) {
            int color = (int) values[2];
            return color;
        }
        return null;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_font_color);
    }

    @Override
    protected boolean isShowAutoLayout() {
        return true;
    }

    @Override
    protected boolean isShowGradientLayout() {
        return false;
    }

    @Override
    protected boolean isShowNofill() {
        return false;
    }

    @Override
    protected boolean isShowStandardLayout() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    protected void onColorClicked(Integer integer) {
        // mCallback is called without a null check, so setmCallback must run before any color is
        // chosen.
        mCallback.updateFontColor(integer);
        performAction(58, integer);
        dismiss();
    }

    /**
     * Unlike onColorClicked, this does not dismiss, so the picker stays open while the color is
     * being adjusted.
     */
    @Override
    public void onColorPicked(float alpha, int color) {
        mCallback.updateFontColor(color);
        performAction(58, color);
    }

    public void setmCallback(UpdateFontColorCallback mCallback) {
        this.mCallback = mCallback;
    }

    public interface UpdateFontColorCallback{
        void updateFontColor(Integer color);
    }
}
