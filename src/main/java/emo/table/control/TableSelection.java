package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableSelection {
    /** The selected table cells of the Word view or a slide's table ({@link CellSelection#getSelectedCells}), or null for another view. */
    public static java.lang.Object getSelectedCells(emo.simpletext.editor.TextEditor editor, boolean a1) {
        return editor instanceof CellSelection ? ((CellSelection) editor).getSelectedCells() : null;
    }
}
