package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    /** Of the selected table cells (the Word view's or a slide table's), where they are more than one: the rows (axis 0) or columns (1) they cover; 0 otherwise. */
    public static int getSelectionCount(emo.simpletext.editor.TextEditor editor, byte axis) {
        return editor instanceof CellSelection ? ((CellSelection) editor).getSelectedCount(axis) : 0;
    }
    /** Whether the selected cells (TableSelection.getSelectedCells) can be merged: they are more than one. */
    public static boolean canMergeCells(emo.simpletext.editor.TextEditor editor, java.lang.Object cells, emo.document.text.element.DocumentElement start, boolean a3) {
        return cells instanceof java.util.List && ((java.util.List<?>) cells).size() > 1;
    }
}
