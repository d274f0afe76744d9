/*
 * Lets the user pick a chart background color and reports how the popup closed. Colors are written
 * and read through action 184. Each close passes a backType to the optional CallBack: 1 after a
 * color was applied, 2 after the title-bar back button, 0 if neither came first.
 */
package com.syrotro.popwindow;

import android.view.View;
import android.widget.ImageView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class ChartBgPopupwindow extends ColorBasePopupwindow {
    private CallBack callBack;
    /**
     * Set just before dismiss() so onDismiss can report it; stays 0 when the window closes without
     * one of the clicks handled here.
     */
    private int backType;

    ChartBgPopupwindow(AppFrameActivityAbstract app) {
        super(app);
        // The auto swatch shows white because a click on it applies the white color resource
        // below.
        ImageView iv_white = getContentView().findViewById(R.id.yozo_ui_popup_id_color_base_auto_iv);
        iv_white.setImageResource(R.drawable.yozo_ui_pop_window_auto_white_color);
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_bg);
    }



    @Override
    protected boolean isShowAutoLayout() {
        return true;
    }

    @Override
    public boolean showBackButton() {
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

        // The auto layout skips the base handler so that only the white color is applied for it;
        // every other id, back included, still reaches the base class first.
        if (v.getId() != R.id.yozo_ui_popup_id_color_base_auto_layout) {
            super.onClick(v);
        }

        int id = v.getId();
        if (id == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            backType = 2;
            dismiss();
        } else if (id == R.id.yozo_ui_popup_id_color_base_auto_layout){
            onColorClicked(mContext.getResources().getColor(R.color._white));
        }


    }



    @Override
    protected Integer getInitColor() {
        // chart background color
        return (int) getActionValue(184);

    }

    @Override
    protected void onColorClicked(Integer color) {
        performAction(184, color);
        backType = 1;
        dismiss();
    }

    @Override
    public void onColorPicked(float alpha, int color) {
        performAction(184, color);
    }


    public void setCallback(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void show(View anchor) {
        super.show(anchor);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (callBack != null) {
            callBack.onBack(backType);
        }

    }

    interface CallBack {
        void onBack(int backType);
    }
}
