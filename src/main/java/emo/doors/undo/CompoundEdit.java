package emo.doors.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public class CompoundEdit implements UndoableEdit {
    private final java.util.List<UndoableEdit> edits = new java.util.ArrayList<>();

    public CompoundEdit() {
    }
    /** Adds the edit (none: nothing). */
    public void addEdit(UndoableEdit edit) {
        if (edit != null) {
            edits.add(edit);
        }
    }
    public void insertEdit(UndoableEdit edit) {
        if (edit != null) {
            edits.add(0, edit);
        }
    }
    public void end() {
    }
    public void reset() {
        edits.clear();
    }
    public java.util.List<UndoableEdit> getEdits() {
        return edits;
    }
}
