package com.android.b.a;

/**
 * Minimal stand-in for the obfuscated AWT port class com.android.b.a.ae, which stands for
 * java.awt.Rectangle. It holds only the members the app uses: the int fields a, b, c, d
 * (x, y, width, height), the empty and four-int constructors, the double getters a() (getX),
 * b() (getY), d() (getWidth) and c() (getHeight), intersects, f (contains a point), a(x, y, w, h)
 * (setBounds), o() and p() (the centre) and getBounds. Plain Java, no java.awt.
 */
public class ae {

    /** x of the top-left corner. */
    public int a;
    /** y of the top-left corner. */
    public int b;
    /** width. */
    public int c;
    /** height. */
    public int d;

    /** An empty rectangle at 0,0. */
    public ae() {
    }

    public ae(int x, int y, int width, int height) {
        this.a = x;
        this.b = y;
        this.c = width;
        this.d = height;
    }

    /** getX(). */
    public float a() {
        return (float) a;
    }

    /** getY(). */
    public float b() {
        return (float) b;
    }

    /** getHeight(). */
    public float c() {
        return (float) d;
    }

    /** getWidth(). */
    public float d() {
        return (float) c;
    }

    /**
     * Whether the two rectangles share an area; an empty rectangle (width or height 0 or less)
     * intersects nothing.
     */
    public boolean intersects(ae r) {
        if (c <= 0 || d <= 0 || r.c <= 0 || r.d <= 0) {
            return false;
        }
        long right = (long) a + c, bottom = (long) b + d;
        long rRight = (long) r.a + r.c, rBottom = (long) r.b + r.d;
        return r.a < right && rRight > a && r.b < bottom && rBottom > b;
    }

    /** setBounds(x, y, width, height). */
    public void a(int x, int y, int width, int height) {
        this.a = x;
        this.b = y;
        this.c = width;
        this.d = height;
    }

    /** getCenterX(). */
    public double o() {
        return a + c / 2.0;
    }

    /** getCenterY(). */
    public double p() {
        return b + d / 2.0;
    }

    /** A copy of the rectangle (getBounds). */
    public ae getBounds() {
        return new ae(a, b, c, d);
    }

    /** Whether the point lies inside the rectangle (contains). */
    public boolean f(int x, int y) {
        return c > 0 && d > 0 && x >= a && y >= b && x < (long) a + c && y < (long) b + d;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[x=" + a + ",y=" + b + ",width=" + c + ",height=" + d + "]";
    }
}
