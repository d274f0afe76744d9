package com.android.internal.awt;

/** Document engine stand-in: only the members the app calls; see README. */
public class AndroidGraphics2D {
    public AndroidGraphics2D() {
    }
    public static void disposeInstance() {
    }
}
