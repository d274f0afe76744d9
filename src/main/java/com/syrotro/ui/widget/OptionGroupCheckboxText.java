package com.syrotro.ui.widget;

/**
 * An option on a phone option page that is on or off, with its text (a number format's thousands
 * separator): a tap turns it over and tells its listener the new state.
 */
public class OptionGroupCheckboxText extends android.widget.CheckBox {
    private OnCheckedChangeListener listener;

    public OptionGroupCheckboxText(android.content.Context context) {
        this(context, null);
    }
    public OptionGroupCheckboxText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOnCheckedChangeListener(java.lang.Object changeListener) {
        listener = changeListener instanceof OnCheckedChangeListener ? (OnCheckedChangeListener) changeListener : null;
    }
    /** A tap turns the option over and tells the listener. */
    @Override
    public void toggle() {
        super.toggle();
        if (listener != null) {
            listener.onCheckedChanged(this, isChecked());
        }
    }

    public static interface OnCheckedChangeListener {
        default android.view.View getView() {
            return null;
        }
        default void onCheckedChanged(com.syrotro.ui.widget.OptionGroupCheckboxText checkbox, boolean checked) {
        }
    }
}
