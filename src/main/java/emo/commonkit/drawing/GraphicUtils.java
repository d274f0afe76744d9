package emo.commonkit.drawing;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/** The sums and paints the ink drawer uses: model and screen space, distances, stroke paints. */
public class GraphicUtils {

    /** Moves shorter than this (model units) are not kept as points. */
    public static final float MIN_DISTANCE = 2.0f;
    /** An eraser move shorter than this from its down point erases nothing yet. */
    public static final float ERASE_DISTANCE = 5.0f;

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** The direction from the first point to the second, in radians from 0 to 2 pi. */
    public static float angle(float x1, float y1, float x2, float y2) {
        double a = Math.atan2(y2 - y1, x2 - x1);
        return (float) (a < 0 ? a + 2 * Math.PI : a);
    }

    public static float toModel(float v, float offset, float scale) {
        return (v - offset) / scale;
    }

    /** dst is src in view space (model * scale + offset), grown by pad on each side. */
    public static void mapRect(RectF src, Rect dst, float dx, float dy, float sx, float sy, float pad) {
        RectF r = new RectF(src.left * sx + dx - pad, src.top * sy + dy - pad,
                src.right * sx + dx + pad, src.bottom * sy + dy + pad);
        r.roundOut(dst);
    }

    public static float scaleWidth(float width) {
        return width;
    }

    public static float pressureWidth(float width, long pressure) {
        return width;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** A stroke paint: the highlighter (type 5) with square ends, the pen with round ones. */
    public static Paint createPaint(int type, int color, float width) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(type == 5 ? Paint.Cap.SQUARE : Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    /** The paint of a committed stroke, from its trail's colour, size and brush. */
    public static Paint resolveStyle(Object style) {
        PointTrail trail = (PointTrail) style;
        return createPaint(trail.brush == 4 ? 5 : 4, trail.color, trail.size == null ? 1 : trail.size.a);
    }

    /** The trail's points joined by straight lines. */
    public static Path toPath(PointTrail trail) {
        Path path = new Path();
        List<TimedPoint> points = trail.getPoints();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).getX(), points.get(i).getY());
            } else {
                path.lineTo(points.get(i).getX(), points.get(i).getY());
            }
        }
        return path;
    }

    /** The outline of a path stroked with the width: its bounds grown by half the width. */
    public static Outline createStroke(float width) {
        return new Outline(width);
    }

    public static class Outline {
        private final float width;

        Outline(float width) {
            this.width = width;
        }

        public com.android.b.a.d.i a(com.android.b.a.d.i geometry) {
            com.android.b.a.d.i stroked = new com.android.b.a.d.i();
            stroked.a(geometry, false);
            stroked.grow(width / 2);
            return stroked;
        }
    }
    /** The paint of a stroke's pen. */
    public static Paint createPaint(Object pen) {
        return resolveStyle(pen);
    }
}
