package emo.doors.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocUndoManager extends emo.doors.undo.UndoableDocument implements emo.api.text.model.TextUndoManager {
    public void undo(int a0) {
    }
    public void redo(int a0) {
    }
    public void record(int a0, int a1) {
    }
}
