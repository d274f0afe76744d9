package com.syrotro.thumbnail;

/**
 * The zoom of the desk's browse view (the slides' thumbnails): 1 shows four columns; its listeners
 * hear of a zoom started, changed and committed.
 */
public class ZoomModel {
    private final java.util.List<com.syrotro.thumbnail.events.ZoomListener> listeners = new java.util.ArrayList<>();
    private float zoom = 1;

    public void addEventListener(com.syrotro.thumbnail.events.ZoomListener listener) {
        listeners.add(listener);
    }
    public float getZoom() {
        return zoom;
    }
    /** Sets the zoom; with notify, the listeners hear of a change. */
    public void setZoom(float newZoom, boolean notify) {
        float old = zoom;
        zoom = newZoom;
        if (notify && old != newZoom) {
            for (com.syrotro.thumbnail.events.ZoomListener listener : listeners) {
                listener.zoomChanged(newZoom, old);
            }
        }
    }
    /** A zoom gesture starts. */
    public void startZoom() {
        for (com.syrotro.thumbnail.events.ZoomListener listener : listeners) {
            listener.zoomStart();
        }
    }
    /** A zoom gesture ends: the listeners lay out at the zoom reached. */
    public void commit() {
        for (com.syrotro.thumbnail.events.ZoomListener listener : listeners) {
            listener.commitZoom();
        }
    }
    /** Two fingers tapped at once. */
    public void doublePointerClick(android.view.MotionEvent e) {
        for (com.syrotro.thumbnail.events.ZoomListener listener : listeners) {
            listener.doublePointerClick(e);
        }
    }
}
