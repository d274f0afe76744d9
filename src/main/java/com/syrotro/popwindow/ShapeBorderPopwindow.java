/*
 * Border colour popup built on ColorBasePopupwindow. It reads three capability flags from actions
 * 111, 114 and 115 and uses them to enable groups of controls. The starting colour comes from an
 * optional CallBack, or otherwise from action 92. Every colour chosen, whether from the grid or
 * the picker, is reported to the CallBack only, and a grid pick also closes the popup.
 */
package com.syrotro.popwindow;

import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

/**
 * WP/PG外部只需调用 1. 创建 2. 设置回调 即可
 */
public class ShapeBorderPopwindow extends ColorBasePopupwindow {

    private CallBack callBack; //回调

    private boolean canLine;
    private boolean canLineWidth;
    private boolean canLineDash;


    public ShapeBorderPopwindow(AppFrameActivityAbstract app) {
        super(app);
        // The flags are loaded after super(app) returns, and enableWidget runs only after all
        // three are set, so the is...Enabled overrides report the loaded values from that point
        // on. canLine gates the standard, no-border, automatic, other-colour and gradient groups,
        // canLineWidth gates the width control and canLineDash gates the border style control.
        canLine = (boolean) getActionValue(111);
        canLineWidth = (boolean) getActionValue(114);
        canLineDash = (boolean) getActionValue(115);
        enableWidget();
    }

    @Override
    protected Integer getInitColor() {
        //由外部提供初始值
        if (callBack != null) {
            return callBack.getColor();
        } else {
            //默认从控制器里拿
            return (Integer) getActionValue(92);
        }
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_color);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onColorClicked(Integer color) {
        //选择颜色
        if (callBack != null) {
            callBack.onBack(color);
        }
        // A grid colour closes the popup, whereas onColorPicked below reports the colour and
        // leaves the popup open.
        dismiss();
    }

    @Override
    public void onColorPicked(float alpha, int color) {
        if (callBack != null) {
            callBack.onBack(color);
        }
    }

    @Override
    protected boolean isShowStandardLayout() {
        return true;
    }

    @Override
    protected boolean isStandardLayoutEnabled() {
        return canLine;
    }

    @Override
    protected boolean isShowNoBorder() {
        return true;
    }

    @Override
    protected boolean isNoBorderLayoutEnabled() {
        return canLine;
    }

    @Override
    protected boolean isShowNofill() {
        return false;
    }

    @Override
    protected boolean isShowAutoLayout() {
        return true;
    }

    @Override
    protected boolean isAutoLayoutEnabled() {
        return canLine;
    }

    @Override
    protected boolean isOtherColorLayoutEnabled() {
        return canLine;
    }
    @Override
    protected boolean isGradientRvLayoutEnabled() {
        return canLine;
    }
    @Override
    protected boolean isBorderWidthLayoutEnabled() {
        return canLineWidth;
    }

    @Override
    protected boolean isShowBorderWidth() {
        return true;
    }

    @Override
    protected boolean isShowGradientLayout() {
        return false;
    }

    @Override
    protected boolean isShowBorferStyle() {
        return true;
    }

    @Override
    protected boolean isBorderStyleLayoutEnabled() {
        return canLineDash;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Both callbacks receive a packed int colour; onBack is called for grid picks and for picker
     * changes.
     */
    public interface CallBack {
        //获取初始颜色
        Integer getColor();
        //颜色回调
        void onBack(Integer color);
    }
}
