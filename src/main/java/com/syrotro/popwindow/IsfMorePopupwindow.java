/*
 * Configures the colour picker to offer plain colour choices only. It turns off the standard,
 * gradient and auto layouts and the no-border, no-fill, border-width and border-style options. The
 * chosen colour goes to an optional CallBack, which also supplies the initial colour; without one,
 * the initial colour comes from action value 436 and picks are not reported.
 */
package com.syrotro.popwindow;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class IsfMorePopupwindow extends ColorBasePopupwindow {

    private CallBack callBack;

    public IsfMorePopupwindow(AppFrameActivityAbstract mContext) {
        super(mContext);
    }

    @Override
    protected boolean isShowStandardLayout() {
        return false;
    }

    @Override
    protected boolean isShowGradientLayout() {
        return false;
    }

    @Override
    protected boolean isShowAutoLayout() {
        return false;
    }

    @Override
    protected Integer getInitColor() {
        if (callBack != null) {
            return callBack.getColor();
        }
        return (Integer) getActionValue(436);
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_isf_color);
    }

    @Override
    protected boolean isShowNoBorder() {
        return false;
    }

    @Override
    protected boolean isShowNofill() {
        return false;
    }

    @Override
    protected boolean isShowBorderWidth() {
        return false;
    }

    @Override
    protected boolean isShowBorferStyle() {
        return false;
    }

    /**
     * A tapped swatch is reported and closes the window.
     */
    @Override
    protected void onColorClicked(Integer colors) {
        if (callBack != null) {
            callBack.onBack(colors);
        }
        dismiss();
    }

    /**
     * Picker values are reported without closing, so the window stays open while the colour is
     * adjusted.
     */
    @Override
    public void onColorPicked(float value, int color) {
        if (callBack != null) {
            callBack.onBack(color);
        }
    }

    public interface CallBack {
        /**
         * 回调设置的颜色
         */
        void onBack(int color);

        /**
         * 获取初始颜色
         */
        int getColor();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
