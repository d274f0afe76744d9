package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class AutoLinefeedLayout extends android.view.View {
    public AutoLinefeedLayout(android.content.Context a0) {
        super(a0);
    }
    public void addView(android.widget.TextView a0) {
    }
    public void removeAllViews() {
    }
}
