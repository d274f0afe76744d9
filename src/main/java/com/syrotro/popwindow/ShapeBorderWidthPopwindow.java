/*
 * Shows six fixed border widths and an "other width" entry in a popup, marks the width that action
 * 93 currently reports, and writes a tapped width back through action 93 as a float from 1 to 6.
 * The window stays open after a width tap and only clears the highlight. "Other width" opens
 * ShapeBorderOtherWidthPopwindow under the stored anchor and closes this one. Every dismissal
 * reports backType to the registered listener. backType is 3 when the back button closed the
 * window and stays 0 otherwise.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class ShapeBorderWidthPopwindow extends BasePopupWindow {

    private View view;
    private OnBackListener onBackListener;
    private int backType;
    private View anchorView;
    private AppCompatRadioButton width1;
    private AppCompatRadioButton width2;
    private AppCompatRadioButton width3;
    private AppCompatRadioButton width5;
    private AppCompatRadioButton width4;
    private AppCompatRadioButton width6;


    ShapeBorderWidthPopwindow(AppFrameActivityAbstract app, View anchorView) {
        super(app);
        this.activity = app;
        // The layout is inflated before initView runs, because initView looks up every button
        // inside this view.
        view = LayoutInflater.from(activity).inflate(R.layout.yozo_ui_desk_menu_image_border_width_popupwindow, null);
        this.anchorView = anchorView;
        init();
        initView();
    }


    private AppFrameActivityAbstract activity;
    private RelativeLayout other_width;

    private void initView() {
        width1 = view.findViewById(R.id.yozo_ui_id_image_border_width1);
        width2 = view.findViewById(R.id.yozo_ui_id_image_border_width2);
        width3 = view.findViewById(R.id.yozo_ui_id_image_border_width3);
        width4 = view.findViewById(R.id.yozo_ui_id_image_border_width4);
        width5 = view.findViewById(R.id.yozo_ui_id_image_border_width5);
        width6 = view.findViewById(R.id.yozo_ui_id_image_border_width6);

        other_width = view.findViewById(R.id.other_width);

        other_width.setOnClickListener(this);

        width1.setOnClickListener(this);
        width2.setOnClickListener(this);
        width3.setOnClickListener(this);
        width4.setOnClickListener(this);
        width5.setOnClickListener(this);
        width6.setOnClickListener(this);

        // The value is narrowed to float and then compared exactly, so 2.0 checks and selects
        // width2, while a width such as 1.5 matches no branch and leaves all six buttons unmarked.
        double width = (float) getActionValue(93);
        if (width == 1.0) {
            width1.setChecked(true);
            width1.setSelected(true);
        } else if (width == 2.0) {
            width2.setChecked(true);
            width2.setSelected(true);
        } else if (width == 3.0) {
            width3.setChecked(true);
            width3.setSelected(true);
        } else if (width == 4.0) {
            width4.setChecked(true);
            width4.setSelected(true);
        } else if (width == 5.0) {
            width5.setChecked(true);
            width5.setSelected(true);
        } else if (width == 6.0) {
            width6.setChecked(true);
            width6.setSelected(true);
        }
    }


    /**
     * Resets only the selected flag on the six buttons; their checked state is left as it is.
     */
    public void clearSelect() {
        width1.setSelected(false);
        width2.setSelected(false);
        width3.setSelected(false);
        width4.setSelected(false);
        width5.setSelected(false);
        width6.setSelected(false);
    }


    @Override
    protected View getContainerView() {
        return view;
    }


    @Override
    public void onClick(View v) {

        // Each width branch applies its own number (width3 sends 3f) and then drops the initial
        // highlight. Any view that matches no branch only clears the highlight.
        if (v.getId() == R.id.yozo_ui_id_image_border_width1) {
            performAction(93, 1f);
            clearSelect();
        } else if (v.getId() == R.id.yozo_ui_id_image_border_width2) {
            performAction(93, 2f);
            clearSelect();
        } else if (v.getId() == R.id.yozo_ui_id_image_border_width3) {
            performAction(93, 3f);
            clearSelect();
        } else if (v.getId() == R.id.yozo_ui_id_image_border_width4) {
            performAction(93, 4f);
            clearSelect();
        } else if (v.getId() == R.id.yozo_ui_id_image_border_width5) {
            performAction(93, 5f);
            clearSelect();
        } else if (v.getId() == R.id.yozo_ui_id_image_border_width6) {
            performAction(93, 6f);
            clearSelect();
        } else if (v.getId() == R.id.other_width) {
            // The new popup is shown before this one closes, and backType stays 0, so the listener
            // receives 0 for this path.
            new ShapeBorderOtherWidthPopwindow(app).showAsDropDown(anchorView);
            dismiss();
        } else if (v == back) {
            // Marks the dismissal as a back navigation so onDismiss passes 3 to the listener.
            backType = 3;
            dismiss();
        } else {
            clearSelect();
        }

    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_popwindow_name__border_width);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs on every dismissal, whatever closed the window.
        if (onBackListener != null) onBackListener.onBack(backType);
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }


    /**
     * Shows the popup with zero offset from the anchor.
     */
    public void show(View anchor) {
        show(anchor, 0, 0);
    }

    /**
     * 显示弹窗
     *
     * @param x 弹窗偏移量x
     * @param y 弹窗偏移量y
     */
    public void show(View anchor, int x, int y) {
        // Works as a toggle: a call while the popup is visible hides it instead of showing it
        // again.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor, true, x, y);
        }
    }


    /**
     * Receives the backType value that was current when the window was dismissed.
     */
    public interface OnBackListener {
        void onBack(int backType);
    }
}
