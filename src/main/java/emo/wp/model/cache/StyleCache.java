package emo.wp.model.cache;

/** Document engine stand-in: only the members the app calls; see README. */
public class StyleCache {
    public StyleCache() {
    }
    public static void clear() {
    }
}
