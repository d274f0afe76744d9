package com.davemorrissey.labs.subscaleview;

/** Document engine stand-in: only the members the app calls; see README. */
public class SubsamplingScaleImageView extends android.view.View {
    public SubsamplingScaleImageView(android.content.Context a0) {
        super(a0);
    }
    public void recycle() {
    }
    public void setImage(java.lang.Object a0) {
    }
    public void setImage(java.lang.Object a0, java.lang.Object a1) {
    }
    public void setMaxScale(int a0) {
    }
    public void setMinScale(int a0) {
    }
    public void setMinimumScaleType(int a0) {
    }
    public void setZoomEnabled(boolean a0) {
    }
}
