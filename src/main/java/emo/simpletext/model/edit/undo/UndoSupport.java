package emo.simpletext.model.edit.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public class UndoSupport {
    public UndoSupport() {
    }
    public static emo.wp.control.UndoManager getUndoManager(emo.simpletext.editor.TextEditor editor) {
        return null;
    }
}
