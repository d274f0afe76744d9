package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableSelectionUtil {
    public static int getRowCount(emo.simpletext.editor.TextEditor editor, long[] area) {
        return 0;
    }
}
