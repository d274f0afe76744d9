package com.android.b.a.d;

/**
 * Document engine stand-in: only the members the app calls; see README. A path's geometry, kept
 * as the bounds of its points (what the ink drawer asks of it).
 */
public class i {
    private float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;

    public i() {
    }
    public void a(int windingRule) {
    }
    public void d() {
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
    }
    /** moveTo */
    public void a(float x, float y) {
        b(x, y);
    }
    /** quadTo */
    public void a(float cx, float cy, float x, float y) {
        b(cx, cy);
        b(x, y);
    }
    /** lineTo */
    public void b(float x, float y) {
        minX = Math.min(minX, x);
        minY = Math.min(minY, y);
        maxX = Math.max(maxX, x);
        maxY = Math.max(maxY, y);
    }
    /** Appends the other geometry. */
    public void a(i other, boolean connect) {
        if (other.minX <= other.maxX) {
            b(other.minX, other.minY);
            b(other.maxX, other.maxY);
        }
    }
    public void grow(float d) {
        if (minX <= maxX) {
            minX -= d;
            minY -= d;
            maxX += d;
            maxY += d;
        }
    }
    public p getBounds2D() {
        return minX <= maxX ? new p(minX, minY, maxX, maxY) : new p(0, 0, 0, 0);
    }
}
