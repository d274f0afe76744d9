package com.syrotro.thumbnail;

/**
 * Pinch zoom of the desk's browse view: two fingers spread or pinched zoom the model by the ratio
 * of their distances; lifting one commits the zoom (two fingers lifted without moving count as a
 * two-finger tap).
 */
public class MultiTouchZoom {
    private final ZoomModel model;
    private float startDistance;
    private float startZoom;
    private boolean zooming;
    private boolean moved;
    /** Whether the finger left after a zoom must start a new move where it is. */
    private boolean resetLastPointAfterZoom;

    public MultiTouchZoom(ZoomModel zoomModel) {
        model = zoomModel;
    }
    /** Handles the event when it is part of a two-finger gesture. */
    public boolean onTouchEvent(android.view.MotionEvent event) {
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startZoom = model.getZoom();
                    zooming = true;
                    moved = false;
                    model.startZoom();
                }
                return zooming;
            case android.view.MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2 && startDistance > 0) {
                    float zoom = startZoom * distance(event) / startDistance;
                    moved |= Math.abs(zoom - startZoom) > 0.01f;
                    model.setZoom(zoom, true);
                }
                return zooming;
            case android.view.MotionEvent.ACTION_POINTER_UP:
                if (zooming) {
                    zooming = false;
                    resetLastPointAfterZoom = true;
                    if (moved) {
                        model.commit();
                    } else {
                        model.doublePointerClick(event);
                    }
                    return true;
                }
                return false;
            case android.view.MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    model.commit();
                }
                return false;
            default:
                return false;
        }
    }
    private static float distance(android.view.MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }
    public boolean isResetLastPointAfterZoom() {
        return resetLastPointAfterZoom;
    }
    public void setResetLastPointAfterZoom(boolean value) {
        resetLastPointAfterZoom = value;
    }
}
