/*
 * Shows the current values of actions 353 and 354, turned from pixels into centimetres, in two
 * fields. OK parses both fields and checks each against its range, and only then sets both actions
 * back in pixels; Cancel only closes.
 */
package com.syrotro.ui.dialog;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.phone.R;

import emo.commonkit.DimensionUtil;

/**
 * The selected rows' height and columns' width in centimetres (353, 354, in the screen's pixels),
 * as the desk's size dialog gives each; OK sets those typed.
 */
public class CellSizeSettingDialog extends Dialog {
    private final AppFrameActivityAbstract activity;
    private final EditText row;
    private final EditText column;

    public CellSizeSettingDialog(AppFrameActivityAbstract app) {
        super(app);
        activity = app;
        setContentView(R.layout.yozo_ui_ss_dialog_cell_size);
        String unit = app.getString(R.string.yozo_ui_desk_popwindow_cell_size_unit);
        ((TextView) findViewById(R.id.yozo_ui_ss_cell_size_row_title)).setText(app.getString(R.string.yozo_ui_desk_popwindow_row_height) + unit);
        ((TextView) findViewById(R.id.yozo_ui_ss_cell_size_column_title)).setText(app.getString(R.string.yozo_ui_desk_popwindow_col_width) + unit);
        row = findViewById(R.id.yozo_ui_ss_cell_size_row);
        column = findViewById(R.id.yozo_ui_ss_cell_size_column);
        // Locale.ROOT keeps a point as the decimal sign, which Float.parseFloat needs when
        // untouched text comes back on OK. Each value is shown to two places, so an unedited field
        // sets back the rounded value.
        row.setText(String.format(java.util.Locale.ROOT, "%.2f", DimensionUtil.toCm(DimensionUtil.fromPixel((Integer) app.getActionValue(353)))));
        column.setText(String.format(java.util.Locale.ROOT, "%.2f", DimensionUtil.toCm(DimensionUtil.fromPixel((Integer) app.getActionValue(354)))));
        findViewById(R.id.yozo_ui_ss_cell_size_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.yozo_ui_ss_cell_size_ok).setOnClickListener(v -> {
            // A field that does not parse becomes NaN, and since every comparison with NaN is
            // false, the check below rejects it.
            float height = centimetres(row), width = centimetres(column);
            if (!(height >= 0 && height <= 14.43f && width >= 0 && width <= 53.97f)) {
                // The message is picked in order: a non-number first, then the height's range,
                // then the width's. Height 20 with width 60 shows only the height range message.
                Toast.makeText(app, Float.isNaN(height) || Float.isNaN(width) ? R.string.yozo_ui_desk_popwindow_row_colum_numberic_hint
                        : height < 0 || height > 14.43f ? R.string.yozo_ui_desk_popwindow_row_height_range : R.string.yozo_ui_desk_popwindow_column_width_range, Toast.LENGTH_LONG).show();
                return;
            }
            // Reached only when both values pass, so neither action is ever set alone.
            activity.performAction(353, DimensionUtil.toPixel(DimensionUtil.fromCm(height)));
            activity.performAction(354, DimensionUtil.toPixel(DimensionUtil.fromCm(width)));
            dismiss();
        });
    }
    private static float centimetres(EditText field) {
        try {
            return Float.parseFloat(field.getText().toString());
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }
}
