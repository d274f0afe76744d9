package com.davemorrissey.labs.subscaleview;

/** Document engine stand-in: only the members the app calls; see README. Where an image comes from: a file or a resource. */
public class ImageSource {
    final java.lang.String path;
    final int resource;

    public ImageSource() {
        this(null, 0);
    }
    private ImageSource(java.lang.String path, int resource) {
        this.path = path;
        this.resource = resource;
    }
    public static java.lang.Object resource(int resId) {
        return new ImageSource(null, resId);
    }
    public static java.lang.Object uri(java.lang.String uri) {
        return new ImageSource(uri, 0);
    }
}
