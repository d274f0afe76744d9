package com.android.b.a;

/**
 * Minimal stand-in for the obfuscated AWT port class com.android.b.a.j, which stands for
 * java.awt.Dimension. It holds only the members the app uses: the int fields a (width) and
 * b (height) and the two-int constructor. Plain Java, no java.awt.
 */
public class j {

    /** width. */
    public int a;
    /** height. */
    public int b;

    public j(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
