package emo.tablekit.format;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormatCache {
    public FormatCache() {
    }
    public static void clear() {
    }
}
