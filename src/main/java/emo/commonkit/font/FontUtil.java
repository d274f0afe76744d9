package emo.commonkit.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontUtil {
    public static android.graphics.Typeface getTypeface(java.lang.String a0, int a1) {
        return null;
    }
}
