package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class ColorPickerView extends android.view.View {
    public ColorPickerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
    public int getColor() {
        return 0;
    }
    public void setOnColorChangedListener(OnColorChangedListener a0) {
    }
    public void setColor(int a0, boolean a1) {
    }
}
