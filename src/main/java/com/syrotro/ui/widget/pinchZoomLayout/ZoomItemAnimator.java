package com.syrotro.ui.widget.pinchZoomLayout;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomItemAnimator {
    public Runnable zoomEndCallback;
    public int getSpanCount() {
        return 0;
    }
    public void setup(ZoomingRecyclerView a0) {
    }
    public void manualSpanCount(boolean a0) {
    }
}
