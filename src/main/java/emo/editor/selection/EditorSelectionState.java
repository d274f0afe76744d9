package emo.editor.selection;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    public EditorSelectionState() {
    }
    public static int getSelectionType(emo.simpletext.editor.TextEditor a0, byte a1) {
        return 0;
    }
    /** The table state at the caret: -1, out of a table, as the editor's offsets run through the body's paragraphs only. */
    public static int getTableState(emo.simpletext.editor.TextEditor a0) {
        return -1;
    }
    public static int getCellState(emo.simpletext.editor.TextEditor a0, byte a1) {
        return 0;
    }
    public static long[] getSelectedCellRange(emo.simpletext.editor.TextEditor a0) {
        return null;
    }
    public static int getCellShadingState(emo.simpletext.editor.TextEditor a0) {
        return 0;
    }
}
