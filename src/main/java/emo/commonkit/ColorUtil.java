package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class ColorUtil {
    public ColorUtil() {
    }
    public static java.lang.Object toColor(int color) {
        return null;
    }
}
