/*
 * A full-screen dialog that edits either the text margins or the size of a shape, chosen by the
 * title string resource passed to the constructor. initView shows the matching layout, fills its
 * fields from the activity's current action values and focuses the first field with the keyboard.
 * processOk validates the text of the visible fields, hands the numbers back through performAction
 * and closes the dialog only when the values are sent. A title matching neither resource means
 * initView fills nothing and processOk only dismisses.
 */
package com.syrotro.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.syrotro.AppFrameActivity;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.ClearableEditText;

import emo.unit.convert.ClipContent;
import emo.main.MainApp;

import java.math.BigDecimal;

public class ShapeSizeAndMarginSettingDialog extends FullScreenBaseDialog {
    private AppFrameActivity activity;
    /**
     * String resource id that both labels the dialog and selects margin mode or size mode in
     * initView and processOk.
     */
    private int title;
    private ClearableEditText top;
    private ClearableEditText bottom;
    private ClearableEditText left;
    private ClearableEditText right;
    private ClearableEditText width;
    private ClearableEditText height;
    /**
     * Upper bounds for width and height in display units: 1.2 times the app's view width or
     * height, converted and truncated to int. confirmSizeLimit rejects larger entries and shows
     * the bound in its message.
     */
    private final int MAX_W;
    private final int MAX_H;

    public ShapeSizeAndMarginSettingDialog(AppFrameActivityAbstract mContext, int title) {
        super(mContext);
        this.activity = (AppFrameActivity) mContext;
        this.title = title;
        MAX_W = (int) ClipContent.toDisplayUnit(MainApp.getInstance().getViewWidth() * 1.2);
        MAX_H = (int) ClipContent.toDisplayUnit(MainApp.getInstance().getViewHeight() * 1.2);
        setTitle(activity.getResources().getString(title));
        initView();
    }


    //判断输入值是否合格
    private boolean confirmSizeLimit(float value[]) {
        // Rejects the pair when value[0] (width) is over MAX_W or value[1] (height) is over MAX_H,
        // toasting the exceeded limit; it reads two entries, as processOk passes {w, h}.
        for (int i = 0; i < value.length; i++) {
            if (value[0] > MAX_W) {
                ToastUtil.showShort(activity.getResources().getString(R.string.yozo_ui_shape_width_too_big) + MAX_W);
                return false;
            }
            if (value[1] > MAX_H) {
                ToastUtil.showShort(activity.getResources().getString(R.string.yozo_ui_shape_height_too_big) + MAX_H);
                return false;
            }
        }
        return true;
    }

    /**
     * Each margin must be at most 10, so exactly 10 passes; the first larger one shows a toast and
     * fails the check.
     */
    private boolean confirmValuelimit(float[] value) {
        for (int i = 0; i < value.length; i++) {
            if (value[i] > 10) {
                ToastUtil.showShort(R.string.yozo_ui_margin_too_big);
                return false;
            }
        }
        return true;
    }

    /**
     * Rounds half up to one decimal before printing, so 2.46 shows as "2.5" and 3 shows as "3.0";
     * the float goes into BigDecimal as its exact binary value, which is what gets rounded.
     */
    private String getStringValue(float value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "";
    }

    private void initView() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View container = View.inflate(activity, R.layout.yozo_ui_page_layout_shape_margin_size, null);
        setContainer(container);
        top = container.findViewById(R.id.margin_top);
        bottom = container.findViewById(R.id.margin_bottom);
        left = container.findViewById(R.id.margin_left);
        right = container.findViewById(R.id.margin_right);
        width = container.findViewById(R.id.shape_width);
        height = container.findViewById(R.id.shape_height);
        // Margin mode: action 242 is read as four floats in the order top, bottom, left, right,
        // the same order processOk writes back; a null result fills every field with "0.0" and
        // skips the keyboard request.
        if (title == R.string.yozo_ui_shape_option_magin_text) {
            container.findViewById(R.id.shape_margin_layout).setVisibility(View.VISIBLE);
            container.findViewById(R.id.shape_size_layout).setVisibility(View.GONE);
            float[] value = (float[]) activity.getActionValue(242);
            if (value != null) {
                top.setText(getStringValue(value[0]));
                // The cursor goes after the top field's text so typing appends, and the keyboard
                // is asked for on that field.
                top.getEditText().setSelection(getStringValue(value[0]).length());
                imm.showSoftInput(top,0);
                bottom.setText(getStringValue(value[1]));
                left.setText(getStringValue(value[2]));
                right.setText(getStringValue(value[3]));
            } else {
                top.setText("0.0");
                bottom.setText("0.0");
                left.setText("0.0");
                right.setText("0.0");
            }
        } else if (title == R.string.yozo_ui_shape_option_size_text) {
            container.findViewById(R.id.shape_margin_layout).setVisibility(View.GONE);
            container.findViewById(R.id.shape_size_layout).setVisibility(View.VISIBLE);
            // Size mode: width and height come from actions 503 and 504 and are converted into
            // display units before rounding, the same units MAX_W and MAX_H use.
            float wValue = (float) ClipContent.toDisplayUnit((Float) activity.getActionValue(503));
            float hValue = (float) ClipContent.toDisplayUnit((Float) activity.getActionValue(504));
            String result_w = getStringValue(wValue);
            width.setText(result_w);
            height.setText(getStringValue(hValue));
            width.getEditText().setSelection(result_w.length());
            imm.showSoftInput(width,0);
        }
    }

    /**
     * 检测是否为数字
     */
    private boolean isNumeric(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        // With matches the whole string must fit, and since the unescaped dot and .* take any
        // characters, the check passes whenever the text starts with a digit; null or empty fails.
        return str.matches("^[0-9]+.*[0-9]*");
    }

    /**
     * substring keeps the point itself, so a length over 2 means two or more digits after it:
     * "1.25" gives ".25" and is rejected, "1.5" gives ".5" and passes. A null entry fails without
     * a toast.
     */
    private boolean judgeCountAfterPoint(String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                return false;
            }
            int intPoint = values[i].indexOf(".");
            if (intPoint != -1) {
                //只获取小数点后的字符串
                String fraction = values[i].substring(intPoint);
                if (fraction != null && fraction.length() > 2) {
                    ToastUtil.showShort(R.string.yozo_ui_point_only_one);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Hides the keyboard from the focused text view before closing, while its window token is
     * still attached.
     */
    @Override
    public void dismiss() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v instanceof TextView) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public void processCancel() {
        dismiss();
    }

    /**
     * Each failed check returns early, leaving the dialog open with the user's text; dismiss is
     * reached only after a performAction call or when neither mode matches.
     */
    @Override
    public void processOk() {
        float[] margin;
        //检查输入值是否合格
        if (title == R.string.yozo_ui_shape_option_magin_text) {
            if (!isNumeric(top.getText()) || !isNumeric(bottom.getText()) || !isNumeric(left.getText()) || !isNumeric(right.getText())) {
                ToastUtil.showShort(R.string.yozo_ui_shape_option_numberic_hint);
                return;
            }

            // margin = {top, bottom, left, right}
            float locValue = Float.parseFloat(left.getText());
            float upValue = Float.parseFloat(top.getText());
            float riValue = Float.parseFloat(right.getText());
            float btValue = Float.parseFloat(bottom.getText());
            margin = new float[]{upValue, btValue, locValue, riValue};
            // Order here does not matter, since judgeCountAfterPoint checks each string's decimals
            // on its own.
            String strMargin[] = new String[]{left.getText(), right.getText(), top.getText(), bottom.getText()};
            if (!confirmValuelimit(margin) || !judgeCountAfterPoint(strMargin)) {
                return;
            }
            activity.performAction(242, margin);
        } else if (title == R.string.yozo_ui_shape_option_size_text) {
            if (!isNumeric(width.getText()) || !isNumeric(height.getText())) {
                ToastUtil.showShort(R.string.yozo_ui_shape_option_numberic_hint);
                return;
            }

            float w = Float.parseFloat(width.getText());
            float h = Float.parseFloat(height.getText());
            float size[] = new float[]{w, h};
            String strSize[] = new String[]{width.getText(), height.getText()};
            if (!confirmSizeLimit(size) || !judgeCountAfterPoint(strSize)) {
                return;
            }
            // Entered sizes are converted back from display units and normalized before action
            // 502, the inverse of the conversion used when the fields were filled.
            float sizeR[] = new float[]{(float) ClipContent.normalize(ClipContent.fromDisplayUnit(size[0])), (float) ClipContent.normalize(ClipContent.fromDisplayUnit(size[1]))};
            activity.performAction(502, sizeR);
        }
        dismiss();
    }

    /**
     * Clearing the not-focusable flags lets the window take input focus and the keyboard, and the
     * always-visible mode opens the keyboard as the dialog appears; both are applied before
     * super.show so they are in place when the window first gets focus.
     */
    @Override
    public void show() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        super.show();
    }
}
