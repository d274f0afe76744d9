package com.android.b.a;

/**
 * Stand-in for the obfuscated AWT port class com.android.b.a.af, which stands for
 * java.awt.RenderingHints: the keys and values of drawing hints; b the antialiasing key, c on, e
 * the default.
 */
public class af {
    public static final Object b = "KEY_ANTIALIASING";
    public static final Object c = "VALUE_ANTIALIAS_ON";
    public static final Object e = "VALUE_ANTIALIAS_DEFAULT";

    private af() {
    }
}
