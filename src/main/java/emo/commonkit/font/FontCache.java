package emo.commonkit.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontCache {
    public FontCache() {
    }
    public static void clear() {
    }
    public static void release() {
    }
    public static void reset(emo.simpletext.model.STAttrStyleManager styleManager) {
    }
}
