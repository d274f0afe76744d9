package com.davemorrissey.labs.subscaleview;

/** Document engine stand-in: only the members the app calls; see README. */
public class ImageViewState {
    public ImageViewState() {
    }
    public ImageViewState(float a0, android.graphics.PointF a1, int a2) {
    }
}
