/*
 * Popup for typing a custom border width. It starts the number picker at the current value of
 * action 93, and on OK it checks the typed text before sending it back through action 93. Both
 * Cancel and OK close the popup, and it shows no title bar.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.CustomNumberPicker;

import emo.system.PromptDialog;

public class ShapeBorderOtherWidthPopwindow extends BasePopupWindow {

    private CustomNumberPicker widthCustomize;

    private TextView rotateCancle;

    private TextView rotateOk;

    private View borderWidthLayout;
    ShapeBorderOtherWidthPopwindow(AppFrameActivityAbstract app) {
        super(app);
        this.borderWidthLayout = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_image_border_width_layout, null, false);
        init();
        initView();
    }

    private void initView() {
        rotateCancle = borderWidthLayout.findViewById(R.id.yozo_id_rotate_cancle);
        rotateOk = borderWidthLayout.findViewById(R.id.yozo_id_rotate_ok);
        widthCustomize = borderWidthLayout.findViewById(R.id.yozo_id_width_value);
        // The action value is cast to Float, so it must be a Float or null for this line to
        // succeed.
        widthCustomize.setValue((Float) getActionValue(93));
        rotateCancle.setOnClickListener(this);
        rotateOk.setOnClickListener(this);
    }

    private void setBorderWidthValue(String sizeText, int min, int max) {
        // Text that fails the pattern, or that Float.valueOf cannot parse, produces the
        // "w1_invalid" prompt. A value outside min..max produces "w1_limit" with both bounds, and
        // only a value in range is applied. With the bounds 1 and 30, "12.5" is applied, "40" gets
        // the limit prompt and "abc" gets the invalid prompt.
        if (!sizeText.matches("-?[0-9]+.?[0-9]*")) {
            PromptDialog.showMessage("w1_invalid");
            return;
        }
        try {
            Float size = Float.valueOf(sizeText);
            if (size < min || size > max) {
                PromptDialog.showMessage("w1_limit", String.valueOf(min), String.valueOf(max), true);
            } else {
                performAction(93, size);
            }
        } catch (Exception e) {
            PromptDialog.showMessage("w1_invalid");
            return;
        }


    }

    @Override
    protected View getContainerView() {
        return borderWidthLayout;
    }

    @Override
    public String getTextString() {
        return null;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yozo_id_rotate_cancle) {
        } else if (v.getId() == R.id.yozo_id_rotate_ok) {
            // Border widths are accepted from 1 to 30 inclusive. The dismiss below runs whether or
            // not the value was applied.
            setBorderWidthValue(widthCustomize.getFullText(), 1, 30);
        }
        dismiss();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }
}
