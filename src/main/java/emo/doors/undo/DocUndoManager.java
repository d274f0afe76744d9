package emo.doors.undo;

/**
 * Document engine stand-in: only the members the app calls; see README. A presentation's edits,
 * each as what takes it back and what makes it again (kept as Word's undo manager keeps them);
 * the window's Undo and Redo follow what is left to undo and redo.
 */
public class DocUndoManager extends emo.doors.undo.UndoableDocument implements emo.api.text.model.TextUndoManager {
    private emo.wp.control.UndoManager edits = new emo.wp.control.UndoManager();

    /** Records an edit just made; the edits taken back can no longer be made again. */
    public void addEdit(Runnable undo, Runnable redo) {
        edits.addEdit(undo, redo);
    }
    /** Forgets the edits recorded: one that can't be taken back came after them (a sheet added, deleted, renamed, hidden, shown or moved). */
    public void discardAllEdits() {
        edits = new emo.wp.control.UndoManager();
        emo.main.MainApp.getInstance().updateUndo(this);
    }
    @Override
    public boolean canUndo() {
        return edits.canUndo();
    }
    @Override
    public boolean canRedo() {
        return edits.canRedo();
    }
    /** Takes the last count edits back. */
    public void undo(int count) {
        for (int i = 0; i < count; i++) {
            edits.undo();
        }
        emo.main.MainApp.getInstance().updateUndo(this);
    }
    /** Makes the last count edits taken back again. */
    public void redo(int count) {
        for (int i = 0; i < count; i++) {
            edits.redo();
        }
        emo.main.MainApp.getInstance().updateUndo(this);
    }
    public void record(int a0, int a1) {
    }
}
