package emo.ss.model.fonts;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontNames {
    public FontNames() {
    }
    public static java.lang.Object getNames(android.content.Context context, int a1) {
        return null;
    }
}
