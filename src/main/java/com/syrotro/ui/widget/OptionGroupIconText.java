package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class OptionGroupIconText extends android.view.View {
    public OptionGroupIconText(android.content.Context a0) {
        super(a0);
    }
    public OptionGroupIconText(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    public void setChecked(java.lang.Object a0) {
    }
    public void setOnCheckedChangeListener(android.view.View.OnClickListener a0) {
    }
    public void setText(java.lang.String a0) {
    }

    public static interface OnCheckedChangeListener {
    }
}
