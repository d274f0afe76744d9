package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableSelectionInfo {
    public TableSelectionInfo() {
    }
    public static int getColumnCount(emo.simpletext.editor.TextEditor editor, long[] selectedCells) {
        return 0;
    }
    public static int getRowCount() {
        return 0;
    }
}
