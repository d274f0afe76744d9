package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class FTTableHelper {
    public static boolean FTTableHelper;
    public static boolean isSelecting;
    public FTTableHelper() {
    }
    public static java.lang.Object checkTable(emo.wp.control.WordControl word, boolean a1, emo.api.table.model.ITable table, long offset) {
        return null;
    }
    public static void updateCaret(emo.wp.control.WordControl word, long a1, long a2, boolean a3) {
    }
}
