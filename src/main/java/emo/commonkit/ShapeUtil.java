package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeUtil {
    public ShapeUtil() {
    }
    /**
     * The object's place a0 (a java.awt.geom.Rectangle2D in the view's units) in the view's pixels:
     * times a1 across and a2 down, from the view location a3 (a java.awt.geom.Point2D; null: 0, 0).
     */
    public static emo.commonkit.ToViewShape toViewShape(java.lang.Object a0, double a1, double a2, java.lang.Object a3) {
        java.awt.geom.Rectangle2D at = (java.awt.geom.Rectangle2D) a0;
        java.awt.geom.Point2D from = a3 instanceof java.awt.geom.Point2D ? (java.awt.geom.Point2D) a3 : new java.awt.geom.Point2D.Double();
        return new emo.commonkit.ToViewShape(new com.android.b.a.d.p.a_2((float) (from.getX() + at.getX() * a1), (float) (from.getY() + at.getY() * a2),
                (float) (at.getWidth() * a1), (float) (at.getHeight() * a2)));
    }
}
