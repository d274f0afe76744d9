package com.davemorrissey.labs.subscaleview;

/** Document engine stand-in: only the members the app calls; see README. */
public class ImageSource {
    public ImageSource() {
    }
    public static java.lang.Object resource(int a0) {
        return null;
    }
    public static java.lang.Object uri(java.lang.String a0) {
        return null;
    }
}
