package emo.commonkit.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontHelper {
    public FontHelper() {
    }
    public static void prepareFonts(emo.doors.DocumentBinder binder) {
    }
}
