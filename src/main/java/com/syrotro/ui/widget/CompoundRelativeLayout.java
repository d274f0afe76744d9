package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class CompoundRelativeLayout extends android.widget.RelativeLayout {
    public CompoundRelativeLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setCheckable(boolean a0) {
    }
    public void setRadioMode(boolean a0) {
    }
}
