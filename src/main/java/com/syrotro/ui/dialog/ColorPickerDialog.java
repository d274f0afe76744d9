package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class ColorPickerDialog extends android.app.Dialog {
    public ColorPickerDialog(android.content.Context context) {
        super(context);
    }

    public static class Builder {
        private final android.content.Context context;
        public Builder(android.content.Context context, int color, float alpha) {
            this.context = context;
        }
        public Builder setOnColorPickedListener(OnColorPickedListener listener) {
            return this;
        }
        public Builder setTitle(java.lang.String title) {
            return this;
        }
        public ColorPickerDialog build(boolean withAlpha) {
            return new ColorPickerDialog(context);
        }
    }

    public static interface OnColorPickedListener {
        void onColorPicked(float alpha, int color);
    }
}
