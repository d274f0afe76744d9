package emo.commonkit.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontKit {
    public FontKit() {
    }
    public static void init(android.content.Context context) {
    }
}
