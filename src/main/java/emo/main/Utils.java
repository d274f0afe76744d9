package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class Utils {
    public Utils() {
    }
    public static int dip2px(android.content.Context a0, float a1) {
        return 0;
    }
}
