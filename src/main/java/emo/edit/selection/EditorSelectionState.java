package emo.edit.selection;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    public EditorSelectionState() {
    }
    public static long[] getSelectedCells(emo.simpletext.editor.TextEditor editor) {
        return null;
    }
    /** As emo.table.control.EditorSelectionState.getSelectionCount. */
    public static int getSelectionCount(emo.simpletext.editor.TextEditor editor, byte axis) {
        return emo.table.control.EditorSelectionState.getSelectionCount(editor, axis);
    }
}
