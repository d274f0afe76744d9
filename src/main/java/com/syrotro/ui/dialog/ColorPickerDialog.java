/*
 * Builds a dialog around a colour picker view, a panel that follows the picked colour and an
 * optional transparency bar. The Builder collects the context, starting colour, starting
 * transparency, title and listener, and build decides whether the transparency row shows. OK
 * closes the dialog before it reports the transparency and the picker's colour, and Cancel only
 * closes.
 */
package com.syrotro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.ColorPickerView;

/**
 * Other colours of the phone's colour pages: the colour picked on the picker, with its
 * transparency where the page has one, goes to the listener on OK.
 */
public class ColorPickerDialog extends Dialog {

    public ColorPickerDialog(Context context) {
        super(context);
    }

    /** The transparency is a fraction (0 opaque to 1 clear), as the listener gets it back. */
    private ColorPickerDialog(Context context, String title, int color, float alpha, boolean withAlpha,
                              OnColorPickedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yozo_ui_dialog_color_picker);
        ((TextView) findViewById(R.id.yozo_ui_color_picker_title)).setText(title);
        ColorPickerView picker = findViewById(R.id.color_picker_view);
        View picked = findViewById(R.id.new_color_panel);
        SeekBar transparency = findViewById(R.id.sb_alpha);
        TextView percent = findViewById(R.id.tv_alpha);
        // Every colour the picker reports is painted on the panel.
        picker.setOnColorChangedListener(picked::setBackgroundColor);
        // The alpha bits of the given colour are forced to 0xFF, so the picker always starts from
        // an opaque colour and transparency is carried only by the bar.
        picker.setColor(color | 0xFF000000, true);
        // The listener is set before the progress so that setting the progress from alpha writes
        // the percent label.
        transparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                percent.setText(context.getString(R.string.yozo_ui_desk_color_pop_window_alpha, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        transparency.setMax(100);
        // Alpha 0.35 gives progress 35, and OK turns 35 back into 0.35; alpha 0.004 rounds to 0.
        transparency.setProgress(Math.round(alpha * 100));
        findViewById(R.id.layout_alpha).setVisibility(withAlpha ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Without the bar the listener gets 0, which is opaque by the constructor's rule,
                // whatever the bar holds.
                listener.onColorPicked(withAlpha ? transparency.getProgress() / 100f : 0, picker.getColor());
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final int color;
        private final float alpha;
        private OnColorPickedListener listener;
        private String title;

        public Builder(Context context, int color, float alpha) {
            this.context = context;
            this.color = color;
            this.alpha = alpha;
        }

        public Builder setOnColorPickedListener(OnColorPickedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call makes a new dialog from the values set so far; if no listener was set, OK only
         * closes.
         */
        public ColorPickerDialog build(boolean withAlpha) {
            return new ColorPickerDialog(context, title, color, alpha, withAlpha, listener);
        }
    }

    public interface OnColorPickedListener {
        void onColorPicked(float alpha, int color);
    }
}
