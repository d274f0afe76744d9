package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeUtil {
    public ShapeUtil() {
    }
    /**
     * The object's place bounds (a java.awt.geom.Rectangle2D in the view's units) in the view's pixels:
     * times xScale across and yScale down, from viewLocation (a java.awt.geom.Point2D; null: 0, 0).
     */
    public static emo.commonkit.ToViewShape toViewShape(java.lang.Object bounds, double xScale, double yScale, java.lang.Object viewLocation) {
        java.awt.geom.Rectangle2D at = (java.awt.geom.Rectangle2D) bounds;
        java.awt.geom.Point2D from = viewLocation instanceof java.awt.geom.Point2D ? (java.awt.geom.Point2D) viewLocation : new java.awt.geom.Point2D.Double();
        return new emo.commonkit.ToViewShape(new com.android.b.a.d.p.a_2((float) (from.getX() + at.getX() * xScale), (float) (from.getY() + at.getY() * yScale),
                (float) (at.getWidth() * xScale), (float) (at.getHeight() * yScale)));
    }
}
