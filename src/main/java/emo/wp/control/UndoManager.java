package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class UndoManager extends emo.doors.undo.UndoableDocument {
    /** The edits made, each as what takes it back and what makes it again; the last on top. */
    private final java.util.ArrayDeque<Runnable[]> undos = new java.util.ArrayDeque<>();
    private final java.util.ArrayDeque<Runnable[]> redos = new java.util.ArrayDeque<>();
    public UndoManager() {
        super();
    }
    /** Records an edit just made; the edits taken back can no longer be made again. */
    public void addEdit(Runnable undo, Runnable redo) {
        undos.push(new Runnable[] {undo, redo});
        redos.clear();
    }
    @Override
    public boolean canUndo() {
        return !undos.isEmpty();
    }
    @Override
    public boolean canRedo() {
        return !redos.isEmpty();
    }
    public boolean redo() {
        if (redos.isEmpty()) {
            return false;
        }
        Runnable[] edit = redos.pop();
        edit[1].run();
        undos.push(edit);
        return true;
    }
    public boolean undo() {
        if (undos.isEmpty()) {
            return false;
        }
        Runnable[] edit = undos.pop();
        edit[0].run();
        redos.push(edit);
        return true;
    }
}
