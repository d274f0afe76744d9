package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    /** Of the selected table cells (the Word view's or a slide table's), where they are more than one: the rows (a1 0) or columns (1) they cover; 0 otherwise. */
    public static int getSelectionCount(emo.simpletext.editor.TextEditor a0, byte a1) {
        return a0 instanceof CellSelection ? ((CellSelection) a0).getSelectedCount(a1) : 0;
    }
    /** Whether the selected cells (TableSelection.getSelectedCells) can be merged: they are more than one. */
    public static boolean canMergeCells(emo.simpletext.editor.TextEditor a0, java.lang.Object a1, emo.document.text.element.DocumentElement a2, boolean a3) {
        return a1 instanceof java.util.List && ((java.util.List<?>) a1).size() > 1;
    }
}
