package com.syrotro.ui.widget;

/**
 * An item of a phone option page with its icon and text that is on or off (a cell's wrap, a
 * font style): a tap turns it over and tells its listener (an option group's callback) the new state.
 */
public class OptionGroupIconText extends android.widget.TextView {
    private boolean checked;
    private java.lang.Object listener;

    public OptionGroupIconText(android.content.Context context) {
        this(context, null);
    }
    public OptionGroupIconText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
    /** A tap turns the item over, tells the listener and then any click listener. */
    @Override
    public boolean performClick() {
        setChecked(!checked);
        if (listener instanceof OptionGroupRecyclerView.Callback) {
            ((OptionGroupRecyclerView.Callback) listener).onCheckedChanged(this, checked);
        }
        return super.performClick();
    }
    public void setChecked(java.lang.Object value) {
        checked = Boolean.TRUE.equals(value);
        setSelected(checked);
    }
    public void setOnCheckedChangeListener(java.lang.Object changeListener) {
        listener = changeListener;
    }
    public void setText(java.lang.String text) {
        super.setText(text);
    }

    public static interface OnCheckedChangeListener {
    }
}
