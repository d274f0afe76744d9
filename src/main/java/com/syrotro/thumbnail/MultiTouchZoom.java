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

    public MultiTouchZoom(ZoomModel a0) {
        model = a0;
    }
    /** Handles the event when it is part of a two-finger gesture. */
    public boolean onTouchEvent(android.view.MotionEvent a0) {
        switch (a0.getActionMasked()) {
            case android.view.MotionEvent.ACTION_POINTER_DOWN:
                if (a0.getPointerCount() == 2) {
                    startDistance = distance(a0);
                    startZoom = model.getZoom();
                    zooming = true;
                    moved = false;
                    model.startZoom();
                }
                return zooming;
            case android.view.MotionEvent.ACTION_MOVE:
                if (zooming && a0.getPointerCount() >= 2 && startDistance > 0) {
                    float zoom = startZoom * distance(a0) / startDistance;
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
                        model.doublePointerClick(a0);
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
    public void setResetLastPointAfterZoom(boolean a0) {
        resetLastPointAfterZoom = a0;
    }
}
