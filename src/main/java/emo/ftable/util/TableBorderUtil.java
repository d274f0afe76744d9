package emo.ftable.util;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableBorderUtil {
    public TableBorderUtil() {
    }
    public static emo.tablekit.format.TableBorder getBorder(emo.wp.control.WordControl a0) {
        return null;
    }
}
