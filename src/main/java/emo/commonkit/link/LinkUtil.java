package emo.commonkit.link;

/** Document engine stand-in: only the members the app calls; see README. */
public class LinkUtil {
    public LinkUtil() {
    }
    public static boolean containsName(java.lang.String a0, java.lang.String[] a1) {
        return false;
    }
    public static java.lang.String parseSheetName(java.lang.String a0) {
        return null;
    }
    public static void recordPath(java.lang.String a0) {
    }
    public static java.lang.String resolveAddress(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.String resolvePath(int a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
}
