package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableManager {
    public TableManager() {
    }
    public static java.lang.Object getTableActionManager() {
        return null;
    }
}
