package com.syrotro.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class MultiTouchZoom {
    public MultiTouchZoom(ZoomModel a0) {
    }
    public boolean onTouchEvent(android.view.MotionEvent a0) {
        return false;
    }
    public boolean isResetLastPointAfterZoom() {
        return false;
    }
    public void setResetLastPointAfterZoom(boolean a0) {
    }
}
