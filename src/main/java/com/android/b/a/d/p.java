package com.android.b.a.d;

/** Document engine stand-in: only the members the app calls; see README. */
public class p {
    private double x1, y1, x2, y2;

    public p() {
    }
    /** The rectangle from (x1, y1) to (x2, y2). */
    public p(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
    public double k() {
        return x1;
    }
    public double l() {
        return y1;
    }
    public double m() {
        return x2;
    }
    public double n() {
        return y2;
    }
    public double a() {
        return 0d;
    }
    public double b() {
        return 0d;
    }
    public double c() {
        return 0d;
    }
    public double d() {
        return 0d;
    }

    /** A rectangle of float corner, width and height (Rectangle2D.Float): a() x, b() y, d() width, c() height. */
    public static class a_2 extends p {
        private final float x, y, width, height;

        public a_2(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
        @Override
        public double a() {
            return x;
        }
        @Override
        public double b() {
            return y;
        }
        @Override
        public double c() {
            return height;
        }
        @Override
        public double d() {
            return width;
        }
    }
}
