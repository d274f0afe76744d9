package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class StrokePreviewDrawable extends android.graphics.drawable.ColorDrawable {
    public StrokePreviewDrawable() {
    }
    public StrokePreviewDrawable(int a0, int a1, float a2, int a3) {
    }
    public StrokePreviewDrawable(int a0, int a1, float a2, int a3, int a4) {
    }
}
