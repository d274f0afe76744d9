package emo.doors.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public class LastUndoEdit {
    public LastUndoEdit() {
    }
    public static int getEditType() {
        return 0;
    }
}
