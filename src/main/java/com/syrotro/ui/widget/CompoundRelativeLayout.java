package com.syrotro.ui.widget;

/**
 * A menu item that can be checked (the quick style gallery's): a click checks a radio item or
 * turns a checkable one over, shown as its selected state.
 */
public class CompoundRelativeLayout extends android.widget.RelativeLayout implements android.widget.Checkable {
    private boolean checkable;
    private boolean radioMode;
    private boolean checked;
    public CompoundRelativeLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setCheckable(boolean value) {
        checkable = value;
    }
    public void setRadioMode(boolean value) {
        radioMode = value;
    }
    @Override
    public void setChecked(boolean value) {
        checked = value;
        setSelected(value);
    }
    @Override
    public boolean isChecked() {
        return checked;
    }
    /** A click checks a radio item and turns a checkable one over, before the click listener hears of it. */
    @Override
    public void toggle() {
        setChecked(radioMode || !checked);
    }
    @Override
    public boolean performClick() {
        if (checkable) {
            toggle();
        }
        return super.performClick();
    }
}
