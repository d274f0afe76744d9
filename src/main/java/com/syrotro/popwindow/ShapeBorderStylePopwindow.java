/*
 * Popup with seven radio buttons for the border dash style, read from and written to action 94. On
 * open, initView marks the button that matches the current value. A tap sends that button's value
 * and clears the selected state on all seven. The back button sets backType to 4 and closes the
 * popup. onDismiss reports backType to an optional OnBackListener, and show toggles the popup
 * below an anchor with offsets.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

/**
 * <pre>
 * 边框样式
 * </pre>
 */
public class ShapeBorderStylePopwindow extends BasePopupWindow {
    private View view;
    private View anchorView;
    private AppCompatRadioButton style1;
    private AppCompatRadioButton style2;
    private AppCompatRadioButton style3;
    private AppCompatRadioButton style4;
    private AppCompatRadioButton style5;
    private AppCompatRadioButton style6;
    private AppCompatRadioButton style7;
    private RelativeLayout other_width;
    private AppFrameActivityAbstract activity;
    private int backType;

    ShapeBorderStylePopwindow(AppFrameActivityAbstract activity, View anchorView) {
        super(activity);
        this.activity = activity;
        // Inflated before init() and initView(), because initView finds the seven buttons in this
        // layout and getContainerView returns it.
        view = LayoutInflater.from(this.activity).inflate(R.layout.yozo_ui_desk_menu_image_border_style_popupwindow, null);
        this.anchorView = anchorView;
        init();
        initView();
    }

    private void initView() {

        style1 = view.findViewById(R.id.yozo_ui_id_image_border_style1);
        style2 = view.findViewById(R.id.yozo_ui_id_image_border_style2);
        style3 = view.findViewById(R.id.yozo_ui_id_image_border_style3);
        style4 = view.findViewById(R.id.yozo_ui_id_image_border_style4);
        style5 = view.findViewById(R.id.yozo_ui_id_image_border_style5);
        style6 = view.findViewById(R.id.yozo_ui_id_image_border_style6);
        style7 = view.findViewById(R.id.yozo_ui_id_image_border_style7);

        style1.setOnClickListener(this);
        style2.setOnClickListener(this);
        style3.setOnClickListener(this);
        style4.setOnClickListener(this);
        style5.setOnClickListener(this);
        style6.setOnClickListener(this);
        style7.setOnClickListener(this);

        // The mapping between buttons and values is the same here and in onClick: buttons 1 to 3
        // map to 0 to 2, button 4 maps to 4, button 5 maps to 3, and buttons 6 and 7 map to 6 and
        // 7. For value 5 or any other unlisted value, no button is marked.
        int dashStype = (int) getActionValue(94);
        if (dashStype == 0) {
            style1.setChecked(true);
            style1.setSelected(true);
        } else if (dashStype == 1) {
            style2.setChecked(true);
            style2.setSelected(true);
        } else if (dashStype == 2) {
            style3.setChecked(true);
            style3.setSelected(true);
        } else if (dashStype == 4) {
            style4.setChecked(true);
            style4.setSelected(true);
        } else if (dashStype == 3) {
            style5.setChecked(true);
            style5.setSelected(true);
        } else if (dashStype == 6) {
            style6.setChecked(true);
            style6.setSelected(true);
        } else if (dashStype == 7) {
            style7.setChecked(true);
            style7.setSelected(true);
        }
    }

    /**
     * Clears only the selected state; the checked state set in initView is left as it is.
     */
    public void clearSelect() {
        style1.setSelected(false);
        style2.setSelected(false);
        style3.setSelected(false);
        style4.setSelected(false);
        style5.setSelected(false);
        style6.setSelected(false);
        style7.setSelected(false);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_popwindow_name__border_style);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // style stays null when the view is none of the seven buttons, and in that case nothing is
        // sent.
        Integer style = null;
        if (v.getId() == R.id.yozo_ui_id_image_border_style1) {
            style = 0;
        } else if (v.getId() == R.id.yozo_ui_id_image_border_style2) {
            style = 1;
        } else if (v.getId() == R.id.yozo_ui_id_image_border_style3) {
            style = 2;
        } else if (v.getId() == R.id.yozo_ui_id_image_border_style4) {
            style = 4;
        } else if (v.getId() == R.id.yozo_ui_id_image_border_style5) {
            style = 3;
        } else if (v.getId() == R.id.yozo_ui_id_image_border_style6) {
            style = 6;
        } else if (v.getId() == R.id.yozo_ui_id_image_border_style7) {
            style = 7;
        }else if (v==back){
            backType =4;
            dismiss();
            return;
        }
        if (null != style) {
            // The dash value is sent first and the selection highlight is cleared afterwards; the
            // popup stays open after a style tap.
            performAction(94, style);
            clearSelect();
        } else {
            clearSelect();
            return;
        }
    }


    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * Runs on every dismissal. The listener receives 4 after a back tap, or 0 if back has never
     * been pressed, since backType is not reset elsewhere.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (onBackListener != null){
            onBackListener.onBack(backType);
        }
    }

    private OnBackListener onBackListener;

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public interface OnBackListener{
        void onBack(int type);
    }

    public void show(View v) {
        // Delegates with zero offsets, so the popup opens directly below v.
        show(v,0,0);
    }

    /**
     * Toggles: if the popup is already showing it closes, otherwise it opens below v shifted by x
     * and y.
     */
    public void show(View v,int x,int y) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(v,true,x,y);
        }
    }
}
