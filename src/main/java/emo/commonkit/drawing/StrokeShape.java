/*
 * Keeps a committed stroke's bounds relative to its region, together with the region's id, its
 * left edge and an optional path.
 */
package emo.commonkit.drawing;

import android.graphics.Path;

/** Where a committed stroke lies in the model: its bounds, and the region it was drawn in. */
public class StrokeShape {
    private float x, y, width, height;
    private final int regionId;
    /**
     * Not final: setRegionLeft moves the stroke sideways with its region without changing the
     * stored x.
     */
    private float regionLeft;
    private Path path;

    /**
     * The first argument is not kept.
     */
    public StrokeShape(Object a0, int regionId, float regionLeft) {
        this.regionId = regionId;
        this.regionLeft = regionLeft;
    }

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        // Only x is shifted by the region's left, and y is returned as set: x 5 with regionLeft
        // 200 gives 205.
        return x + regionLeft;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionLeft(float regionLeft) {
        this.regionLeft = regionLeft;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
