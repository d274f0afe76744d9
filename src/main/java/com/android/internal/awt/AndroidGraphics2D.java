/*
 * Carries the engine's Graphics2D calls onto an Android Canvas. Colour and stroke are kept in
 * fields and copied into a single Paint only when a draw call runs, while the antialias hint is
 * applied to that Paint at once. Only instances built by getInstance have a canvas to draw on.
 */
package com.android.internal.awt;

/**
 * Document engine stand-in: only the members the app calls; see README. The AWT port's Graphics2D
 * on an Android canvas: draws with a paint of its own in the colour, pen width and antialiasing set.
 */
public class AndroidGraphics2D extends com.android.b.a.q {
    private final android.graphics.Canvas canvas;
    private final android.graphics.Paint paint;
    private final java.util.Map<Object, Object> hints = new java.util.HashMap<>();
    /**
     * Black and a pen of width 1 until the caller sets others.
     */
    private com.android.b.a.g color = com.android.b.a.g.i;
    private com.android.b.a.ah stroke = new com.android.b.a.e_2(1);

    public AndroidGraphics2D() {
        this(null, new android.graphics.Paint());
    }
    private AndroidGraphics2D(android.graphics.Canvas canvas, android.graphics.Paint paint) {
        this.canvas = canvas;
        this.paint = paint;
    }
    /** A Graphics2D drawing on the canvas, with a copy of the paint. */
    public static AndroidGraphics2D getInstance(android.content.Context context, android.graphics.Canvas canvas, android.graphics.Paint paint) {
        // The copy keeps the style, colour and width that paint() sets from changing the caller's
        // Paint.
        return new AndroidGraphics2D(canvas, new android.graphics.Paint(paint));
    }
    public static void disposeInstance() {
    }
    @Override
    public Object getRenderingHint(Object key) {
        return hints.get(key);
    }
    @Override
    public void setRenderingHint(Object key, Object value) {
        hints.put(key, value);
        // Keys are compared by identity, so only the af.b constant counts; any value other than
        // af.c, af.e included, turns antialiasing off.
        if (key == com.android.b.a.af.b) {
            paint.setAntiAlias(value == com.android.b.a.af.c);
        }
    }
    @Override
    public com.android.b.a.g getColor() {
        return color;
    }
    @Override
    public void setColor(com.android.b.a.g color) {
        this.color = color;
    }
    @Override
    public com.android.b.a.ah getStroke() {
        return stroke;
    }
    @Override
    public void setStroke(com.android.b.a.ah stroke) {
        this.stroke = stroke;
    }
    private android.graphics.Paint paint(android.graphics.Paint.Style style) {
        paint.setStyle(style);
        paint.setColor(color.d());
        // A stroke that is not an e_2 is drawn at width 1.
        paint.setStrokeWidth(stroke instanceof com.android.b.a.e_2 ? ((com.android.b.a.e_2) stroke).getLineWidth() : 1);
        return paint;
    }
    @Override
    public void drawRect(int x, int y, int width, int height) {
        // Converts width and height into the right and bottom edges: x=10 with width=5 gives
        // right=15.
        canvas.drawRect(x, y, x + width, y + height, paint(android.graphics.Paint.Style.STROKE));
    }
    @Override
    public void fillPolygon(int[] xs, int[] ys, int count) {
        android.graphics.Path path = new android.graphics.Path();
        for (int i = 0; i < count; i++) {
            // The first point starts the path and later points extend it; only the first count
            // entries are used, and a count of 0 draws an empty path.
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        path.close();
        canvas.drawPath(path, paint(android.graphics.Paint.Style.FILL));
    }
    @Override
    public void dispose() {
    }
}
