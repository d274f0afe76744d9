package com.syrotro.ui.widget;

/** A button of a phone option page that opens another page or acts: its text, with its icon above it. */
public class OptionGroupButton extends android.widget.TextView {
    public OptionGroupButton(android.content.Context a0) {
        super(a0);
    }
    public OptionGroupButton(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    public void setIconRes(int a0) {
        setCompoundDrawablesWithIntrinsicBounds(0, a0, 0, 0);
    }
    public void setText(java.lang.String a0) {
        super.setText(a0);
    }
    /** Its title and, after it, the value it stands at (e.g. the currency symbol). */
    public void setText(java.lang.String a0, java.lang.String a1) {
        super.setText(a1 == null ? a0 : a0 + "  " + a1);
    }
}
