package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class UndoManager extends emo.doors.undo.UndoableDocument implements emo.api.text.model.TextUndoManager {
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
        return move(redos, undos, 1);
    }
    public boolean undo() {
        return move(undos, redos, 0);
    }
    /** Runs the top edit's undo (0) or redo (1) and moves the edit to the other stack. */
    private static boolean move(java.util.ArrayDeque<Runnable[]> from, java.util.ArrayDeque<Runnable[]> to, int which) {
        if (from.isEmpty()) {
            return false;
        }
        Runnable[] edit = from.pop();
        edit[which].run();
        to.push(edit);
        return true;
    }
}
