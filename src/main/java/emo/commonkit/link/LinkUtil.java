package emo.commonkit.link;

/** Document engine stand-in: only the members the app calls; see README. */
public class LinkUtil {
    public LinkUtil() {
    }
    public static boolean containsName(java.lang.String name, java.lang.String[] names) {
        return false;
    }
    /** The sheet's name a reference gives (reference): without its quotes ("'Q1 ''24'" is Q1 '24). */
    public static java.lang.String parseSheetName(java.lang.String reference) {
        java.lang.String name = reference.trim();
        return name.length() > 1 && name.startsWith("'") && name.endsWith("'") ? name.substring(1, name.length() - 1).replace("''", "'") : name;
    }
    public static void recordPath(java.lang.String path) {
    }
    /** The address (address): as it is where it has a scheme or is an absolute path, else a path from the folder of the document (documentPath). */
    public static java.lang.String resolveAddress(java.lang.String address, java.lang.String documentPath) {
        if (address.matches("[a-zA-Z][a-zA-Z0-9+.-]*:.*") || documentPath == null || new java.io.File(address).isAbsolute()) {
            return address;
        }
        return new java.io.File(new java.io.File(documentPath).getParentFile(), address).getPath();
    }
    public static java.lang.String resolvePath(int a0, java.lang.String documentPath, java.lang.String address) {
        return null;
    }
}
