/*
 * A zoom dialog with preset radio buttons and a number picker, coloured for the current appType
 * (1, 2 or 0). The constructor reads the current zoom with action 13, puts it in the picker and
 * checks the matching preset. Choosing a preset only changes the picker. OK parses the picker
 * text, checks it against 30 to 400 and sends it with action 13; invalid or out-of-range text
 * shows a prompt instead. Closing always hides the picker's keyboard first.
 */
package com.syrotro.popwindow;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.CustomNumberPicker;

import emo.system.PromptDialog;

public class ChangeViewZoomPopWindow extends BasePopupWindow implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, CustomNumberPicker.Callback {
    private View view;
    private RadioGroup zoomGroup;
    private CustomNumberPicker zoomCustomize;

    /**
     * A whole-number zoom read from action 264 only when appType is 2. For other types it stays 0,
     * and the fourth button is hidden.
     */
    private int pgFitZoom;
    private int width, height;

    public ChangeViewZoomPopWindow(AppFrameActivityAbstract activity) {
        super(activity);

        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_change_zoom_popupwindow, null);
        init();

        zoomGroup = (RadioGroup) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_group);
        zoomGroup.setOnCheckedChangeListener(this);

        zoomCustomize = (CustomNumberPicker) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_customize);
        zoomCustomize.setCallback(this);

        // Stays 100 when appType is none of 0, 1 or 2, and no styling branch runs.
        Integer num = 100;
        // Types 1 and 0 hide the fourth preset. Type 2 keeps all four and is the only branch that
        // reads pgFitZoom.
        if (appType == 1) {
            num = (Integer) activity.getActionValue(13);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button1)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_wp);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button2)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_wp);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button3)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_wp);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button4)).setVisibility(View.GONE);

            setButtonTextColor(Color.WHITE, mContext.getResources().getColor(R.color.yozo_ui_wp_style_color));
        } else if (appType == 2) {
            num = (Integer) getActionValue(13);
            // The Float is truncated rather than rounded, so 87.9 becomes 87.
            pgFitZoom = (int) (float) (Float) getActionValue(264);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button1)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button2)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button3)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button4)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);

            setButtonTextColor(Color.WHITE, mContext.getResources().getColor(R.color.yozo_ui_pg_style_color));
        } else if (appType == 0) {
            num = (Integer) activity.getActionValue(13);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button1)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_ss);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button2)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_ss);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button3)).setButtonDrawable(R.drawable.yozo_ui_switch_bg_ss);
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button4)).setVisibility(View.GONE);

            setButtonTextColor(Color.WHITE, mContext.getResources().getColor(R.color.yozo_ui_ss_style_color));
        }
        zoomCustomize.setValue(num);
        // zoomGroup already has its listener, so checking a button here also runs
        // onCheckedChanged, which writes that preset's value back into the picker. With pgFitZoom
        // 87 and a current zoom of 86, the fourth button is checked and the picker then shows 87.
        checkRadioButton(num);

        setButton(Gravity.CENTER, mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_cancel),
                mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_ok), this);
    }


    private void checkRadioButton(Integer num) {
        // Presets are tried in the order 200, 100, 75, then pgFitZoom give or take one. A zoom
        // such as 150 checks no button. If pgFitZoom were 100, the second button would win.
        if (num == 200) {
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button1)).setChecked(true);
        } else if (num == 100) {
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button2)).setChecked(true);
        } else if (num == 75) {
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button3)).setChecked(true);
        } else if(num == pgFitZoom || num + 1 == pgFitZoom || num -1 == pgFitZoom){
            ((RadioButton) view.findViewById(R.id.yozo_ui_change_zoom_popwindow_zoom_button4)).setChecked(true);
        }
    }

    private void setTextZoomValue(String newVal, int min, int max) {
        // A trailing percent sign is dropped and spaces are trimmed, so "150 %" becomes "150".
        if (newVal.endsWith("%")) {
            newVal = newVal.substring(0, newVal.length() - 1).trim();
        }
        if (!newVal.matches("-?[0-9]+.?[0-9]*")) {
            PromptDialog.showPrompt("w1_invalid");
        } else {
            // Text that matches the pattern but still fails Float.valueOf is caught and gets the
            // same invalid prompt.
            try {
                Float val = Float.valueOf(newVal);
                // Both bounds are inclusive: with 30 and 400, "30" and "400" are applied, while
                // "25" or "401" get the range prompt with those two bounds.
                if (val >= min && val <= max) {
                    performAction(13, val);
                } else {
                    PromptDialog.showRangePrompt("w1_limit", String.valueOf(min), String.valueOf(max), true);
                }
            } catch (Exception e) {
                PromptDialog.showPrompt("w1_invalid");
            }
        }
    }

    private void setZoomValue(Integer num) {
        zoomCustomize.setValue(num);
    }

    @Override
    public void onValueChanged(CustomNumberPicker picker, float newVal) {

    }

    @Override
    public void dismiss() {
        // The picker's keyboard is closed before the window goes away, whichever path led to
        // dismiss.
        closeSoftInput(zoomCustomize);
        super.dismiss();
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_zoom);
    }

    @Override
    public int getTextStyle() {
        return 1;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Integer num;
        // Each preset only moves the picker, and nothing is applied until the right button is
        // pressed.
        if (checkedId == R.id.yozo_ui_change_zoom_popwindow_zoom_button1) {
            num = 200;
            setZoomValue(num);
        } else if (checkedId == R.id.yozo_ui_change_zoom_popwindow_zoom_button2) {
            num = 100;
            setZoomValue(num);
        } else if (checkedId == R.id.yozo_ui_change_zoom_popwindow_zoom_button3) {
            num = 75;
            setZoomValue(num);
        } else if(checkedId == R.id.yozo_ui_change_zoom_popwindow_zoom_button4) {
            num = pgFitZoom;
            setZoomValue(num);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The left button has no action of its own. Both buttons reach the dismiss below, so the
        // dialog also closes after the right button has shown an invalid or range prompt.
        if(id == R.id.yozo_ui_base_popup_left) {

        }else if(id == R.id.yozo_ui_base_popup_right) {
            // The picker's full text, with any percent sign, goes through the checks in
            // setTextZoomValue with bounds 30 and 400.
            String zoomStr = zoomCustomize.getFullText();
            setTextZoomValue(zoomStr, 30, 400);
        }
        dismiss();
    }
}
