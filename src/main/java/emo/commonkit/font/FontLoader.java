package emo.commonkit.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontLoader {
    public FontLoader() {
    }
    public static void bindDocument(emo.doc.io.load.LoadParams params) {
    }
    public static void initDefaultFont() {
    }
    public static void loadSystemFonts() {
    }
}
