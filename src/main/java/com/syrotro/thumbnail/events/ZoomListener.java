package com.syrotro.thumbnail.events;

/** Hears of the zoom of the desk's browse view: a zoom gesture started, the zoom changed, the zoom committed, a two-finger tap. */
public interface ZoomListener {
    void commitZoom();
    void doublePointerClick(android.view.MotionEvent e);
    void zoomChanged(float newZoom, float oldZoom);
    void zoomStart();
}
