package com.davemorrissey.labs.subscaleview;

/** Document engine stand-in: only the members the app calls; see README. */
public class SubsamplingScaleImageView extends android.view.View {
    public SubsamplingScaleImageView(android.content.Context a0) {
        super(a0);
    }
    public SubsamplingScaleImageView(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    public void recycle() {
    }
    public void setImage(java.lang.Object a0) {
    }
    public void setImage(java.lang.Object a0, java.lang.Object a1) {
    }
    public void setMaxScale(int a0) {
    }
    public void setMinScale(float a0) {
    }
    public void setMinimumScaleType(int a0) {
    }
    public void setZoomEnabled(boolean a0) {
    }
    public static final int SCALE_TYPE_CUSTOM = 3;
    public android.graphics.PointF getCenter() {
        return null;
    }
    public void setOnStateChangedListener(OnStateChangedListener a0) {
    }
    public interface OnStateChangedListener {
        void onScaleChanged(float newScale, int origin);
        void onCenterChanged(android.graphics.PointF newCenter, int origin);
    }
    public void setScaleAndCenter(float a0, android.graphics.PointF a1) {
    }
}
