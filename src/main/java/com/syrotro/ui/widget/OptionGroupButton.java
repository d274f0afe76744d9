package com.syrotro.ui.widget;

/** A button of a phone option page that opens another page or acts: its text, with its icon above it. */
public class OptionGroupButton extends android.widget.TextView {
    public OptionGroupButton(android.content.Context context) {
        super(context);
    }
    public OptionGroupButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setIconRes(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }
    public void setText(java.lang.String text) {
        super.setText(text);
    }
    /** Its title and, after it, the value it stands at (e.g. the currency symbol). */
    public void setText(java.lang.String title, java.lang.String value) {
        super.setText(value == null ? title : title + "  " + value);
    }
}
