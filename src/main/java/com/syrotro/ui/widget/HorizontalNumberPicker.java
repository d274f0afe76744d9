package com.syrotro.ui.widget;

/**
 * Document engine stand-in: only the members the app calls; see README. A row of values: the text
 * views the layout nests in it, each showing its number; a tapped one goes to the callback as the
 * value.
 */
public class HorizontalNumberPicker extends android.widget.LinearLayout {
    private Callback callback;

    public HorizontalNumberPicker(android.content.Context a0) {
        super(a0);
    }
    public HorizontalNumberPicker(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(v -> {
                if (callback != null) {
                    callback.onValueChanged(this, Float.parseFloat(((android.widget.TextView) v).getText().toString()));
                }
            });
        }
    }
    public void clearSelectedValue() {
    }
    public void setCallback(java.lang.Object a0) {
        callback = a0 instanceof Callback ? (Callback) a0 : null;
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
