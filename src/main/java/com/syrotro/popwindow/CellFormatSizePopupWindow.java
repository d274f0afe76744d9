/*
 * A dialog for entering one size in centimetres: a row height when the type given at construction
 * is 0, otherwise a column width. On creation it reads the current size in pixels from the
 * activity with action 353 or 354, converts it to centimetres and pre-fills the field. On OK the
 * text is checked as a number and against a range for that type. It is then converted back to
 * pixels and written with the same action code. Cancel or an accepted OK hides the keyboard and
 * closes the dialog.
 */
package com.syrotro.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.commonkit.DimensionUtil;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CellFormatSizePopupWindow extends Dialog implements View.OnClickListener {
    private View contentView;
    private AppFrameActivityAbstract mActivity;
    private EditText mSize;
    private View mClear;
    private View mCancel;
    private View mOk;
    /**
     * 0 selects the row-height title, action 353 and the row range; any other value selects the
     * column-width title, action 354 and the column range.
     */
    private int mType = 0;

    public CellFormatSizePopupWindow(AppFrameActivityAbstract activity, int type) {
        super(activity);
        mActivity = activity;
        mType = type;
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.yozo_ui_desk_popwindow_cell_format_size, null);
        this.setContentView(contentView);
        initView(contentView);
    }

    /**
     * Converts through DimensionUtil's own length unit, centimetres into that unit and then into
     * pixels, the reverse of px2cm.
     */
    private int cm2px(DisplayMetrics dm, float cm) {
        return DimensionUtil.toPixel(DimensionUtil.fromCm(cm));
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the content view, which is why onClick calls this before dismiss,
        // while the view still belongs to the showing dialog.
        if (imm != null) imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
    }

    private void initView(View view) {
        TextView title = (TextView) view.findViewById(R.id.yozo_ui_popup_id_cell_formats_size_title);
        String hight = getContext().getResources().getString(R.string.yozo_ui_desk_popwindow_row_height);
        String width = getContext().getResources().getString(R.string.yozo_ui_desk_popwindow_col_width);
        String unit = getContext().getResources().getString(R.string.yozo_ui_desk_popwindow_cell_size_unit);
        title.setText(mType == 0 ? hight + unit : width + unit);

        mSize = (EditText) view.findViewById(R.id.yozo_ui_popup_id_cell_formats_size_text);
        mClear = view.findViewById(R.id.yozo_ui_popup_id_cell_formats_size_clear);
        mOk = view.findViewById(R.id.yozo_ui_popup_id_cell_formats_size_ok);
        mCancel = view.findViewById(R.id.yozo_ui_popup_id_cell_formats_size_cancel);
        mClear.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mOk.setOnClickListener(this);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        Object value = null;
        if (mType == 0) {
            value = mActivity.getActionValue(353);
        } else {
            value = mActivity.getActionValue(354);
        }
        // The action value is cast straight to Integer, and a value of -1 leaves the field empty.
        int sizePx = ((Integer) value).intValue();

        if (sizePx != -1) {
            float sizeCm = px2cm(dm, sizePx);
            // Always two decimals with a leading zero, so a size that converts to 0.5 cm shows as
            // "0.50"; the cursor is then put after the last character.
            DecimalFormat df = new DecimalFormat("#0.00");
            String text = df.format(sizeCm);
            mSize.setText(text);
            mSize.setSelection(text.length());
        }

    }

    private boolean isNumeric(String str) {
        if (str == null || "".equals(str)) return false;

        // Needs at least one leading digit and allows at most one dot: "2.5" and "3." pass, while
        // ".5", "-1" and "1e2" fail.
        Pattern pattern = Pattern.compile("^[0-9]+\\.?[0-9]*");
        Matcher isNum = pattern.matcher(str);

        return isNum.matches();
    }

    private float px2cm(DisplayMetrics dm, int px) {
        return DimensionUtil.toCm(DimensionUtil.fromPixel(px));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yozo_ui_popup_id_cell_formats_size_clear) {
            mSize.setText("");
            return;
        } else if (v.getId() == R.id.yozo_ui_popup_id_cell_formats_size_ok) {

            String input = mSize.getText().toString();

            // Empty text and non-numeric text get the same hint toast, and the dialog stays open
            // so the user can correct it.
            if ((input.length() > 0 && !isNumeric(input)) || (input.length() == 0)) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.yozo_ui_desk_popwindow_row_colum_numberic_hint), Toast.LENGTH_LONG).show();
                return;
            }

            if (input.length() > 0) {
                float sizeCm = Float.parseFloat(input);
                if (mType == 0) {
                    // The limit is compared in hundredths of a centimetre: "2.5" gives 250 and is
                    // accepted, while "14.5" gives 1450, shows the range toast and keeps the
                    // dialog open.
                    if (sizeCm < 0f || sizeCm * 100 > 1443.0f) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.yozo_ui_desk_popwindow_row_height_range), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The centimetres go back to pixels, the same unit initView read, and are sent
                    // with the same code 353.
                    mActivity.performAction(353, cm2px(null, sizeCm));
                } else {
                    // Column widths allow up to 5397 hundredths, so "50" (5000) is accepted and
                    // "54" (5400) is rejected.
                    if (sizeCm < 0f || sizeCm * 100 > 5397.0f) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.yozo_ui_desk_popwindow_column_width_range), Toast.LENGTH_LONG).show();
                        return;
                    }
                    mActivity.performAction(354, cm2px(null, sizeCm));
                }
            }
        } else if (v.getId() != R.id.yozo_ui_popup_id_cell_formats_size_cancel) {
            return;
        }

        // Cancel and an accepted OK reach here.
        hideSoftInput();
        dismiss();
    }
}
