package com.davemorrissey.labs.subscaleview;

/** Document engine stand-in: only the members the app calls; see README. */
public class ImageViewState {
    public ImageViewState() {
    }
    public ImageViewState(float scale, android.graphics.PointF center, int orientation) {
    }
}
