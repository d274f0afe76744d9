package emo.graphics.shape;

/**
 * Document engine stand-in: only the members the app calls; see README. A shape's geometry: its
 * place on its page (in points), its turn and its number, as the slide show's movie player reads
 * them.
 */
public class GeoHelper {
    private int element;
    private double x, y, width, height;
    private float angle;

    public GeoHelper() {
    }
    /** Shape number element at x, y, width by height points, turned by angle degrees. */
    public GeoHelper(int element, double x, double y, double width, double height, float angle) {
        this.element = element;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }
    public int getStartColumn() {
        return 0;
    }
    public int getStartRow() {
        return 0;
    }
    public int getEndColumn() {
        return 0;
    }
    public int getEndRow() {
        return 0;
    }
    /** The shape's number on its page. */
    public int getElement() {
        return element;
    }
    /** The shape's turn in degrees, clockwise. */
    public float getRotationAngle() {
        return angle;
    }
    /** The shape's (unturned) outline in pixels: its place times the scale (x, y), moved by left, top. */
    public com.android.b.a.ae getShape(double left, double top, com.android.b.a.d.n scale) {
        com.android.b.a.d.n.b s = (com.android.b.a.d.n.b) scale;
        int l = (int) Math.round(left + x * s.a), t = (int) Math.round(top + y * s.b);
        return new com.android.b.a.ae(l, t, (int) Math.round(left + (x + width) * s.a) - l,
                (int) Math.round(top + (y + height) * s.b) - t);
    }
}
