package emo.tablekit.format;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormatCache {
    public static java.lang.Object FormatCache;
    public FormatCache() {
    }
    public static void clear() {
    }
}
