package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class OptionGroupButton extends android.view.View {
    public OptionGroupButton(android.content.Context a0) {
        super(a0);
    }
    public void setIconRes(int a0) {
    }
    public void setText(java.lang.String a0) {
    }
    public void setText(java.lang.String a0, java.lang.String a1) {
    }
}
