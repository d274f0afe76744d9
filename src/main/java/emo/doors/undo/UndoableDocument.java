package emo.doors.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public class UndoableDocument {
    public UndoableDocument() {
    }
    public boolean canRedo() {
        return false;
    }
    public boolean canUndo() {
        return false;
    }
    public emo.doors.undo.LastRedoEdit getLastRedoEdit() {
        return null;
    }
    public emo.doors.undo.LastUndoEdit getLastUndoEdit() {
        return null;
    }
}
