package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableSelection {
    public static java.lang.Object getSelectedCells(emo.simpletext.editor.TextEditor a0, boolean a1) {
        return null;
    }
}
