/*
 * Popup with three buttons, for larger font size, smaller font size and clearing font attributes.
 * Each button can be disabled from the constructor. Clicks go to onClick, which turns the button
 * into a command code and an argument for performAction. On dismiss the popup drops its activity
 * and controller references.
 */
package com.syrotro.office.ui.pad_mini.popupwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.DeskViewControllerBase;
import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.popwindow.BasePopupWindow;

public class FontPopupWindow extends BasePopupWindow {

    private AppFrameActivityAbstract mContext;
    private View layout;
    private DeskViewControllerBase mViewCtrl;

    public FontPopupWindow(DeskViewControllerBase ctrl) {
        // All three buttons start enabled.
        this(ctrl, true, true, true);
    }

    public FontPopupWindow(DeskViewControllerBase ctrl, boolean enableIncrease,
                           boolean enableDecrease, boolean enableClear) {
        super(ctrl.getActivity());
        mContext = ctrl.getActivity();
        mViewCtrl = ctrl;
        layout = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_pad_popupwindow_font, null);
        init();

        View increase = layout.findViewById(R.id.yozo_ui_sub_menu_wp_start_font_size_increase);
        View decrease = layout.findViewById(R.id.yozo_ui_sub_menu_wp_start_font_size_decrease);
        View clear = layout.findViewById(R.id.yozo_ui_sub_menu_wp_start_font_clear_attr);
        setViewEnabled(increase, enableIncrease);
        setViewEnabled(decrease, enableDecrease);
        setViewEnabled(clear, enableClear);
        increase.setOnClickListener(this);
        decrease.setOnClickListener(this);
        clear.setOnClickListener(this);
    }

    private void setViewEnabled(View v, boolean enabled) {
        v.setEnabled(enabled);
        // A disabled button is also drawn at half opacity, so the user can see it will not
        // respond.
        v.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected View getContainerView() {
        return layout;
    }

    @Override
    protected String getTextString() {
        return mContext.getString(R.string.font);
    }

    /**
     * Only the three buttons have this listener, so the final branch handles the clear button.
     * Increase and decrease share code 627 and differ only by the Boolean argument: true for
     * increase, false for decrease. Clear sends 62 with a null argument.
     */
    @Override
    public void onClick(View v) {
        Object arg = null;
        int cmd;
        if (v.getId() == R.id.yozo_ui_sub_menu_wp_start_font_size_increase) {
            cmd = 627;
            arg = true;
        } else if (v.getId() == R.id.yozo_ui_sub_menu_wp_start_font_size_decrease) {
            cmd = 627;
            arg = false;
        } else {
            cmd = 62;
        }
        performAction(cmd, arg);
    }

    @Override
    public void onDismiss() {
        // References are cleared before the base dismissal, so nothing in this popup should use
        // mContext after it has been dismissed.
        mContext = null;
        mViewCtrl = null;
        super.onDismiss();
    }
}
