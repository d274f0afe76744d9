package emo.wp.list.numbering;

/** Document engine stand-in: only the members the app calls; see README. */
public class NumberingCache {
    public NumberingCache() {
    }
    public static void clear() {
    }
}
