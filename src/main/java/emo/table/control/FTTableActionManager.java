package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class FTTableActionManager {
    public FTTableActionManager() {
    }
    public void appendColumn(emo.wp.control.WordControl word) {
    }
    public void appendRow(emo.wp.control.WordControl word) {
    }
}
