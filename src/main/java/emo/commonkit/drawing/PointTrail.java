/*
 * Holds one stroke's points in order, with its colour, size, brush and time. GraphicUtils turns a
 * trail into a path and paint, and InkLines turns it into saved lines.
 */
package emo.commonkit.drawing;

import java.util.ArrayList;
import java.util.List;

/** The points of one stroke with its colour, size and brush. */
public class PointTrail {
    private List<TimedPoint> points = new ArrayList<TimedPoint>();
    int color;
    com.android.b.a.j size;
    int brush;
    long time;

    /**
     * Points are kept in the order added, and toPath joins them in that order.
     */
    public void add(TimedPoint point) {
        points.add(point);
    }

    /**
     * Returns the live list, not a copy, so callers see later adds and clears.
     */
    public List<TimedPoint> getPoints() {
        return points;
    }

    public void finish() {
    }

    public void normalize() {
    }

    public void clear() {
        points.clear();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(com.android.b.a.j size) {
        this.size = size;
    }

    public void setBrush(int brush, boolean a1) {
        this.brush = brush;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
