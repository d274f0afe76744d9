package emo.main.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class ImageLoader {
    public ImageLoader() {
    }
    public static emo.wp.control.WordUtil getInstance() {
        return null;
    }
}
