package com.android.b.a;

/**
 * Minimal stand-in for the obfuscated AWT port class com.android.b.a.j, which stands for
 * java.awt.Dimension. It holds only the members the app uses: the int fields a (width) and
 * b (height), which the slide list reads under Dimension's names, and the two-int constructor.
 * Plain Java, no java.awt.
 */
public class j {

    /** width. */
    public int a;
    /** height. */
    public int b;
    /** width and height, as the slide list reads them. */
    public int width;
    public int height;

    public j(int width, int height) {
        this.a = width;
        this.b = height;
        this.width = width;
        this.height = height;
    }
}
