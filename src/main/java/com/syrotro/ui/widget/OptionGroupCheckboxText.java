package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class OptionGroupCheckboxText extends android.view.View {
    public OptionGroupCheckboxText(android.content.Context a0) {
        super(a0);
    }
    public void setChecked(boolean a0) {
    }
    public void setOnCheckedChangeListener(android.widget.RadioGroup.OnCheckedChangeListener a0) {
    }

    public static interface OnCheckedChangeListener {
        default android.view.View getView() {
            return null;
        }
        default void onCheckedChanged(com.syrotro.ui.widget.OptionGroupCheckboxText a0, boolean a1) {
        }
    }
}
