package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableSelection {
    /** The Word view's selected table cells (WordControl.getSelectedCells), or null for another view. */
    public static java.lang.Object getSelectedCells(emo.simpletext.editor.TextEditor a0, boolean a1) {
        return a0 instanceof emo.wp.control.WordControl ? ((emo.wp.control.WordControl) a0).getSelectedCells() : null;
    }
}
