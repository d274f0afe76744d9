package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. A button of an option page. */
public class OptionGroupButton extends android.widget.TextView {
    public OptionGroupButton(android.content.Context a0) {
        super(a0);
    }
    public OptionGroupButton(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    public void setIconRes(int a0) {
    }
    public void setText(java.lang.String a0) {
        super.setText(a0);
    }
    public void setText(java.lang.String a0, java.lang.String a1) {
    }
}
