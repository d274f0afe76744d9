package com.syrotro.thumbnail.events;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ZoomListener {
    void commitZoom();
    void doublePointerClick(android.view.MotionEvent e);
    void zoomChanged(float newZoom, float oldZoom);
    void zoomStart();
}
