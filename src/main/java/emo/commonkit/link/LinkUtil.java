package emo.commonkit.link;

/** Document engine stand-in: only the members the app calls; see README. */
public class LinkUtil {
    public LinkUtil() {
    }
    public static boolean containsName(java.lang.String a0, java.lang.String[] a1) {
        return false;
    }
    /** The sheet's name a reference gives (a0): without its quotes ("'Q1 ''24'" is Q1 '24). */
    public static java.lang.String parseSheetName(java.lang.String a0) {
        java.lang.String name = a0.trim();
        return name.length() > 1 && name.startsWith("'") && name.endsWith("'") ? name.substring(1, name.length() - 1).replace("''", "'") : name;
    }
    public static void recordPath(java.lang.String a0) {
    }
    /** The address (a0): as it is where it has a scheme or is an absolute path, else a path from the folder of the document (a1). */
    public static java.lang.String resolveAddress(java.lang.String a0, java.lang.String a1) {
        if (a0.matches("[a-zA-Z][a-zA-Z0-9+.-]*:.*") || a1 == null || new java.io.File(a0).isAbsolute()) {
            return a0;
        }
        return new java.io.File(new java.io.File(a1).getParentFile(), a0).getPath();
    }
    public static java.lang.String resolvePath(int a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
}
