package emo.commonkit.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontFileParseKit {
    public static java.util.Vector<java.lang.String> FontFileParseKit;
    public static java.util.Vector<java.lang.String> fontNameList;
    public FontFileParseKit() {
    }
    public static java.util.Vector<java.lang.String> i;
}
