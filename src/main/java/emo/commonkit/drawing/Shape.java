/*
 * Pairs a committed stroke's trail with a StrokeShape that says where it lies. The path is built
 * lazily from the trail, and the hit tests use the StrokeShape's bounds, so setStrokeShape must be
 * called before intersects or hitTest.
 */
package emo.commonkit.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** A committed stroke: its trail, relative to the shape's origin, drawn with the trail's paint. */
public class Shape {
    private StrokeShape strokeShape;
    private PointTrail trail;
    private Path path;

    public StrokeShape getStrokeShape() {
        return strokeShape;
    }

    public void setStrokeShape(StrokeShape strokeShape) {
        this.strokeShape = strokeShape;
    }

    public void setTrail(PointTrail trail) {
        this.trail = trail;
        // Drops the cached path so that getPath rebuilds it from the new trail.
        path = null;
    }

    public Object getStyle() {
        return trail;
    }

    public Path getPath() {
        // Built on first use and then kept, so points added to the same trail afterwards do not
        // show until setTrail is called again.
        if (path == null && trail != null) {
            path = GraphicUtils.toPath(trail);
        }
        return path;
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(getPath(), paint);
    }

    private RectF bounds() {
        // getX already adds the region's left: x 10, regionLeft 100 and width 30 give left 110 and
        // right 140.
        return new RectF(strokeShape.getX(), strokeShape.getY(),
                strokeShape.getX() + strokeShape.getWidth(), strokeShape.getY() + strokeShape.getHeight());
    }

    public boolean intersects(RectF rect) {
        // A null rect never intersects.
        return rect != null && RectF.intersects(bounds(), rect);
    }

    public boolean hitTest(float left, float top, float right, float bottom) {
        return RectF.intersects(bounds(), new RectF(left, top, right, bottom));
    }
    /** The pen the stroke is drawn with: its trail's colour, size and brush. */
    public Object getPen() {
        return getStyle();
    }
}
