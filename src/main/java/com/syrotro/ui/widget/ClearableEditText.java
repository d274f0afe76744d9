package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClearableEditText extends android.view.View {
    public ClearableEditText(android.content.Context a0) {
        super(a0);
    }
    public com.syrotro.ui.widget.EditText getEditText() {
        return null;
    }
    public java.lang.String getText() {
        return null;
    }
    public void setText(java.lang.String a0) {
    }
}
