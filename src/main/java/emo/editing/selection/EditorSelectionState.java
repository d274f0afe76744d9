package emo.editing.selection;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    public EditorSelectionState() {
    }
    /** As emo.editor.selection.EditorSelectionState.getSelectionType: 4 for several cells of a table, else 0. */
    public static int getSelectionMode(emo.simpletext.editor.TextEditor editor, byte a1) {
        return emo.editor.selection.EditorSelectionState.getSelectionType(editor, a1);
    }
}
