/*
 * Popup for entering an object's rotation. It seeds a number picker from action 20. On OK it
 * parses the picker's text, checks it against a range and sends it back through action 20. Both
 * buttons end in dismiss, which calls closeSoftInput on the picker before closing.
 */
package com.syrotro.popwindow;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;
import com.syrotro.utils.ThemeUtil;
import com.syrotro.widget.CustomNumberPicker;

import emo.system.PromptDialog;

public class RotatePopWindow extends BasePopupWindow {

    private View contentView;
    private TextView rotateCancle;
    private TextView rotateOk;
    private CustomNumberPicker rotateValue;

    RotatePopWindow(AppFrameActivityAbstract context) {
        super(context);
        // getContainerView returns this view, so it is inflated before init() and initView() run.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_rotate_layout, null, false);
        init();
        initView();
    }

    private void initView() {
        rotateCancle = contentView.findViewById(R.id.yozo_id_rotate_cancle);
        rotateOk = contentView.findViewById(R.id.yozo_id_rotate_ok);
        rotateValue = contentView.findViewById(R.id.yozo_id_rotate_value);
        Object rotateObj = getActionValue(20);
        // The unboxing cast requires action 20 to yield a non-null Integer here.
        int rotateVal = (int) rotateObj;
        rotateValue.setValue(rotateVal);

        rotateCancle.setOnClickListener(this);
        rotateOk.setOnClickListener(this);
        int styleColor = ThemeUtil.getThemeStyledColor(mContext, R.styleable.yozo_ui_desk_custom_styles,
                R.styleable.yozo_ui_desk_custom_styles_yozo_ui_desk_style_background_color);
        rotateOk.setTextColor(styleColor);
    }


    private void setRotateValue(String rotateStr, int fMinRotate, int fMaxRotate) {
        // A trailing degree sign is removed and the rest trimmed, so "45 °" becomes "45".
        if (rotateStr.endsWith("°")) {
            rotateStr = rotateStr.substring(0, rotateStr.length() - 1).trim();
        }
        // The pattern accepts only an optional minus followed by digits, so decimals such as
        // "12.5" fail it. "" and "-" pass, but then make Float.valueOf throw, which lands in the
        // catch.
        boolean isNumber = rotateStr.matches("-?[0-9]*");
        if (isNumber) {
            try {
                Float fRotate = Float.valueOf(rotateStr);
                // Bounds are inclusive. With -3600 and 3600, "4000" shows the limit prompt with
                // both bounds and sends nothing.
                if (fRotate < fMinRotate || fRotate > fMaxRotate) {
                    String minStr = String.valueOf(fMinRotate);
                    String maxStr = String.valueOf(fMaxRotate);
                    //超出范围
                    PromptDialog.show("w1_limit", minStr, maxStr, true);
                } else {
                    performAction(20, fRotate);
                }
            } catch (Exception e) {
                PromptDialog.show("w1_invalid");
            }
        } else {
            //非法的输入
            PromptDialog.show("w1_invalid");
        }
    }

    @Override
    public void dismiss() {
        closeSoftInput(rotateValue);
        super.dismiss();
    }

    @Override
    protected View getContainerView() {
        return contentView;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_option_object_rotate_set);
    }

    @Override
    public int getTextStyle() {
        return Typeface.BOLD;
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
    public void onClick(View v) {
        // Cancel needs no work of its own. Both branches fall through to the dismiss below.
        if (v.getId() == R.id.yozo_id_rotate_cancle) {

        } else if (v.getId() == R.id.yozo_id_rotate_ok) {
            String rotateValueString = rotateValue.getFullText();
            int fMinRotate = -3600;
            int fMaxRotate = 3600;
            setRotateValue(rotateValueString,fMinRotate, fMaxRotate);
        }
        dismiss();
    }
}
