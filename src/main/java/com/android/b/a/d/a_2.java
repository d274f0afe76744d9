package com.android.b.a.d;

/**
 * Minimal stand-in for the obfuscated AWT port class com.android.b.a.d.a_2, which stands for
 * java.awt.geom.AffineTransform (the decompiler named it a_2). It holds only the members the app
 * uses: b (getRotateInstance about a point) and a (createTransformedShape of a rectangle, given as
 * the rectangle that bounds the transformed one). Plain Java, no java.awt.
 */
public class a_2 {
    /** The matrix [m00 m01 m02; m10 m11 m12]. */
    private final double m00, m01, m02, m10, m11, m12;

    private a_2(double m00, double m01, double m02, double m10, double m11, double m12) {
        this.m00 = m00;
        this.m01 = m01;
        this.m02 = m02;
        this.m10 = m10;
        this.m11 = m11;
        this.m12 = m12;
    }

    /** getRotateInstance(theta, anchorX, anchorY): a turn by theta radians about the anchor. */
    public static a_2 b(double theta, double anchorX, double anchorY) {
        double cos = Math.cos(theta), sin = Math.sin(theta);
        return new a_2(cos, -sin, anchorX - anchorX * cos + anchorY * sin,
                sin, cos, anchorY - anchorX * sin - anchorY * cos);
    }

    /** The rectangle transformed, as the smallest whole-pixel rectangle that holds its corners. */
    public com.android.b.a.ae a(com.android.b.a.ae r) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int corner = 0; corner < 4; corner++) {
            double x = r.a + (corner % 2 == 0 ? 0 : r.c), y = r.b + (corner < 2 ? 0 : r.d);
            double tx = m00 * x + m01 * y + m02, ty = m10 * x + m11 * y + m12;
            minX = Math.min(minX, tx);
            minY = Math.min(minY, ty);
            maxX = Math.max(maxX, tx);
            maxY = Math.max(maxY, ty);
        }
        int x = (int) Math.floor(minX), y = (int) Math.floor(minY);
        return new com.android.b.a.ae(x, y, (int) Math.ceil(maxX) - x, (int) Math.ceil(maxY) - y);
    }
}
