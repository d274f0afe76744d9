package emo.wp.model.cache;

/** Document engine stand-in: only the members the app calls; see README. */
public class ListCache {
    public ListCache() {
    }
    public static void clear() {
    }
}
