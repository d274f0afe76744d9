package emo.editor.selection;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    public EditorSelectionState() {
    }
    public static int getSelectionType(emo.simpletext.editor.TextEditor a0, byte a1) {
        return 0;
    }
    public static int getTableState(emo.simpletext.editor.TextEditor a0) {
        return 0;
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
