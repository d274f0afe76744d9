/*
 * Keeps an Android Path and a second geometry object in step: each moveTo, quadTo and lineTo goes
 * to both. The Path is what InkDrawer draws, while the geometry is what it strokes to get bounds
 * for pen type 5. After release both fields are null, and the drawing calls do nothing.
 */
package emo.commonkit.drawing;

import android.graphics.Path;

public class StrokePath {

    public Path path;
    public com.android.b.a.d.i geometry;

    public StrokePath() {
        path = new Path();
        path.setFillType(Path.FillType.WINDING);
        geometry = new com.android.b.a.d.i();
        geometry.a(1);
    }

    void reset() {
        path.reset();
        geometry.d();
    }

    void moveTo(float x, float y) {
        if (path != null) {
            path.moveTo(x, y);
        }
        if (geometry != null) {
            geometry.a(x, y);
        }
    }

    void quadTo(float cx, float cy, float x, float y) {
        if (path != null) {
            path.quadTo(cx, cy, x, y);
        }
        if (geometry != null) {
            geometry.a(cx, cy, x, y);
        }
    }

    /**
     * Clears this path first, so the result holds only the other path's contents.
     */
    void copyFrom(StrokePath path) {
        this.reset();
        this.path.set(path.path);
        this.geometry.a(path.geometry, false);
    }

    protected void release() {
        path = null;
        geometry = null;
    }

    void lineTo(float x, float y) {
        if (path != null) {
            path.lineTo(x, y);
        }
        if (geometry != null) {
            geometry.b(x, y);
        }
    }

}
