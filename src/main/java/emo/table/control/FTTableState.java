package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class FTTableState {
    public FTTableState() {
    }
    public void refreshState() {
    }
}
