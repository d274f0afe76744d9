package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class ViewUtils {
    public ViewUtils() {
    }
    public static int getPageCount(emo.wp.control.WordControl word) {
        return word.getPageCount();
    }
}
