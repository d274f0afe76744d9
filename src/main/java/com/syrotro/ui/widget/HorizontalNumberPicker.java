package com.syrotro.ui.widget;

/**
 * A row of values on a phone option page (font sizes, line spacings, border widths): the text views
 * the layout nests in it, each showing its number. A tapped one becomes the picked value and goes
 * to the callback; the page marks the value the document has.
 */
public class HorizontalNumberPicker extends android.widget.LinearLayout {
    private Callback callback;

    public HorizontalNumberPicker(android.content.Context context) {
        super(context);
    }
    public HorizontalNumberPicker(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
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
    public void setCallback(java.lang.Object listener) {
        callback = listener instanceof Callback ? (Callback) listener : null;
    }
    /** Marks the item showing the value (a number), if the row has it. */
    public void setSelectedValue(java.lang.Object number) {
        float value = number instanceof Number ? ((Number) number).floatValue() : Float.NaN;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(valueOf(getChildAt(i)) == value);
        }
    }

    public static interface Callback {
        default android.view.View getView() {
            return null;
        }
        default void onValueChanged(com.syrotro.ui.widget.HorizontalNumberPicker picker, float value) {
        }
    }
}
