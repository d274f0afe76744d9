package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableControl {
    public TableControl() {
    }
    public static boolean isTableView(java.lang.Object view) {
        return false;
    }
}
