package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class StrokePreviewDrawable {
    public StrokePreviewDrawable() {
    }
    public StrokePreviewDrawable(int a0, int a1, float a2, int a3) {
    }
}
