package com.android.b.a;

/**
 * Stand-in for the obfuscated AWT port class com.android.b.a.q, which stands for
 * java.awt.Graphics2D: the members the app calls, drawn by com.android.internal.awt.AndroidGraphics2D.
 */
public abstract class q {
    public abstract Object getRenderingHint(Object key);
    public abstract void setRenderingHint(Object key, Object value);
    public abstract g getColor();
    public abstract void setColor(g color);
    public abstract ah getStroke();
    public abstract void setStroke(ah stroke);
    /** The outline of the rectangle at x, y, width by height. */
    public abstract void drawRect(int x, int y, int width, int height);
    public abstract void fillPolygon(int[] xs, int[] ys, int count);
    public abstract void dispose();
}
