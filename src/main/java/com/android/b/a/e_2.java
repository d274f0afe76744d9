package com.android.b.a;

/** Stand-in for the obfuscated AWT port class com.android.b.a.e_2, which stands for java.awt.BasicStroke: a pen of a width. */
public class e_2 implements ah {
    private final float width;

    public e_2(float width) {
        this.width = width;
    }
    public float getLineWidth() {
        return width;
    }
}
