package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class HorizontalNumberPicker extends android.view.View {
    public HorizontalNumberPicker(android.content.Context a0) {
        super(a0);
    }
    public void clearSelectedValue() {
    }
    public void setCallback(java.lang.Object a0) {
    }
    public void setSelectedValue(java.lang.Object a0) {
    }

    public static interface Callback {
        default android.view.View getView() {
            return null;
        }
        default void onValueChanged(com.syrotro.ui.widget.HorizontalNumberPicker a0, float a1) {
        }
    }
}
