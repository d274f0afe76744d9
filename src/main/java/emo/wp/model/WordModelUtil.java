package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordModelUtil {
    public WordModelUtil() {
    }
    public static int nextIndex(emo.doors.PropertySet properties, int a1) {
        return 0;
    }
}
