package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class UndoManager extends emo.doors.undo.UndoableDocument {
    public UndoManager() {
        super();
    }
    public static boolean redo() {
        return false;
    }
    public static boolean undo() {
        return false;
    }
}
