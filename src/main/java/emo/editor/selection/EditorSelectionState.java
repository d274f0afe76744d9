package emo.editor.selection;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    public EditorSelectionState() {
    }
    /** The kind of the Word view's table selection: 4 several cells (a finger drawn across them), else 0. */
    public static int getSelectionType(emo.simpletext.editor.TextEditor editor, byte a1) {
        return emo.table.control.EditorSelectionState.getSelectionCount(editor, (byte) 0) > 0 ? 4 : 0;
    }
    /** The table state at the caret: -1, out of a table, as the editor's offsets run through the body's paragraphs only. */
    public static int getTableState(emo.simpletext.editor.TextEditor editor) {
        return -1;
    }
    /** As emo.table.control.EditorSelectionState.getSelectionCount. */
    public static int getCellState(emo.simpletext.editor.TextEditor editor, byte axis) {
        return emo.table.control.EditorSelectionState.getSelectionCount(editor, axis);
    }
    public static long[] getSelectedCellRange(emo.simpletext.editor.TextEditor editor) {
        return null;
    }
    public static int getCellShadingState(emo.simpletext.editor.TextEditor editor) {
        return 0;
    }
}
