package com.syrotro.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class CustomNumberPicker extends android.widget.LinearLayout {
    public CustomNumberPicker(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public boolean isDirty() {
        return false;
    }
    public void setValue(java.lang.Integer a0) {
    }
    public void setCallback(Callback a0) {
    }
    public void setValue(int a0) {
    }
    public java.lang.String getFullText() {
        return null;
    }
    public void setValue(java.lang.Float a0) {
    }
    public interface Callback {
        void onValueChanged(CustomNumberPicker picker, float value);
    }
    public java.lang.Object setUnit(java.lang.String a0) {
        return null;
    }
}
