/*
 * Sets up the shared color popup for filling a shape. It shows the no-fill, standard, gradient and
 * alpha sections and hides the auto, border-style and border-width sections. All five color
 * sections are enabled only when action 111 reports true. A tapped color goes to the callback and
 * closes the window. A value from the picker goes to the callback with its alpha and leaves the
 * window open.
 */
package com.syrotro.popwindow;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

/**
 * 填充
 */

public class ShapeFillPopwindow extends ColorBasePopupwindow {

    private CallBack callBack;

    public interface CallBack {

        void onBack(Integer color);

        void onBack(Integer color, float alpha);

        Integer getColor();
    }

    //是否可以点击
    private boolean canFill = (Boolean) getActionValue(111);



    @Override
    protected boolean isOtherColorLayoutEnabled() {
        return canFill;
    }

    @Override
    protected boolean isGradientLayoutEnabled() {
        return canFill;
    }

    @Override
    protected boolean isGradientRvLayoutEnabled() {
        return canFill;
    }

    @Override
    protected boolean isStandardLayoutEnabled() {
        return canFill;
    }

    @Override
    protected boolean isNoFillLayoutEnabled() {
        return canFill;
    }

    @Override
    protected boolean isShowNoBorder() {
        return false;
    }

    @Override
    protected boolean isShowNofill() {
        return true;
    }

    @Override
    protected boolean isShowStandardLayout() {
        return true;
    }

    @Override
    protected boolean isShowAutoLayout() {
        return false;
    }

    @Override
    protected boolean isShowGradientLayout() {
        return true;
    }

    @Override
    protected boolean isShowAlphaLayout() {
        return true;
    }

    @Override
    protected boolean isShowBorferStyle() {
        return false;
    }

    @Override
    protected boolean isShowBorderWidth() {
        return false;
    }

    public ShapeFillPopwindow(AppFrameActivityAbstract app) {
        super(app);
        // Field initializers have run by this point, so enableWidget sees the value of canFill
        // read from action 111.
        enableWidget();
    }

    @Override
    protected Integer getInitColor() {
        // A color supplied by the callback takes precedence over the value of action 84.
        if (callBack != null) {
            return callBack.getColor();
        } else {
            return (Integer) getActionValue(84);
        }
    }

    @Override
    protected float getInitAlpha() {
        int alpha = (int) getActionValue(83);
        // Action 83 is treated as a percentage, so 75 becomes an alpha of 0.75.
        return alpha / 100f;
    }

    @Override
    protected void onColorClicked(Integer color) {
        if (callBack != null) {
            callBack.onBack(color);
        }
        // The window closes even when no callback is set.
        dismiss();
    }


    @Override
    public void onColorPicked(float value, int color) {
        if (callBack != null) {
            callBack.onBack(color, value);
        }
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_color);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
