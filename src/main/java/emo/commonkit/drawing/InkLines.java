package emo.commonkit.drawing;

import java.util.ArrayList;
import java.util.List;

/**
 * The strokes of an ink list as plain lines, for writing them into the document's file: each
 * stroke's points in the view's pixels, its colour and its width.
 */
public class InkLines {

    /** The strokes of the list, which holds strokes or groups of strokes. */
    public static List<Object> strokes(Object list) {
        List<Object> strokes = new ArrayList<>();
        if (list instanceof List) {
            for (Object entry : (List<?>) list) {
                if (entry instanceof Shape) {
                    strokes.add(entry);
                } else if (entry instanceof List) {
                    strokes.addAll((List<?>) entry);
                }
            }
        }
        return strokes;
    }

    /** The stroke's points, x then y, where the view draws them (its trail is kept from its shape's origin). */
    public static float[] points(Object stroke) {
        Shape shape = (Shape) stroke;
        List<TimedPoint> trail = ((PointTrail) shape.getStyle()).getPoints();
        float[] points = new float[trail.size() * 2];
        for (int i = 0; i < trail.size(); i++) {
            points[2 * i] = shape.getStrokeShape().getX() + trail.get(i).getX();
            points[2 * i + 1] = shape.getStrokeShape().getY() + trail.get(i).getY();
        }
        return points;
    }

    /** The stroke's colour (ARGB) and width in pixels. */
    public static int color(Object stroke) {
        return ((PointTrail) ((Shape) stroke).getStyle()).color;
    }

    public static float width(Object stroke) {
        PointTrail trail = (PointTrail) ((Shape) stroke).getStyle();
        return trail.size == null ? 1 : trail.size.a;
    }
}
