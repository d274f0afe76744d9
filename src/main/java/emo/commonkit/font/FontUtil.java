package emo.commonkit.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontUtil {
    public static android.graphics.Typeface getTypeface(java.lang.String fontName, int style) {
        return null;
    }
}
