/*
 * Static calls for making, finding, listing and dropping open documents; here each answers empty:
 * newDocument, getBinder and getAppName return null, isOpened returns false, and clear and
 * removeBinder change nothing.
 */
package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentFactory {
    public DocumentFactory() {
    }
    public static void clear() {
    }
    public static java.lang.Object getAppName() {
        return null;
    }
    public static emo.doors.DocumentBinder newDocument() {
        return null;
    }
    public static void removeBinder(emo.doors.DocumentBinder binder) {
    }
    public static emo.doors.DocumentBinder getBinder(java.lang.String name) {
        return null;
    }
    public static boolean isOpened(java.lang.String path) {
        return false;
    }
}
