package com.syrotro.ui.widget;

/**
 * A row of values on a phone option page (font sizes, line spacings, border widths): the text views
 * the layout nests in it, each showing its number. A tapped one becomes the picked value and goes
 * to the callback; the page marks the value the document has.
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
                float value = valueOf(v);
                setSelectedValue(value);
                if (callback != null) {
                    callback.onValueChanged(this, value);
                }
            });
        }
    }
    private static float valueOf(android.view.View item) {
        try {
            return Float.parseFloat(((android.widget.TextView) item).getText().toString());
        } catch (RuntimeException e) {
            return Float.NaN;
        }
    }
    /** Marks no value: the document's is none of one kind. */
    public void clearSelectedValue() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }
    public void setCallback(java.lang.Object a0) {
        callback = a0 instanceof Callback ? (Callback) a0 : null;
    }
    /** Marks the item showing the value (a number), if the row has it. */
    public void setSelectedValue(java.lang.Object a0) {
        float value = a0 instanceof Number ? ((Number) a0).floatValue() : Float.NaN;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(valueOf(getChildAt(i)) == value);
        }
    }

    public static interface Callback {
        default android.view.View getView() {
            return null;
        }
        default void onValueChanged(com.syrotro.ui.widget.HorizontalNumberPicker a0, float a1) {
        }
    }
}
