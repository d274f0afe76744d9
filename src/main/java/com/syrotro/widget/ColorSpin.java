package com.syrotro.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class ColorSpin extends android.view.View {
    public ColorSpin(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public interface ColorSpinListener {
        void onPullDown();
    }
    public void setColor(java.lang.Integer a0) {
    }
    public void setListener(ColorSpinListener a0) {
    }
    public void setColor(int a0) {
    }
}
