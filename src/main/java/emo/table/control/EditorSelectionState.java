package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    public static int getSelectionCount(emo.simpletext.editor.TextEditor a0, byte a1) {
        return 0;
    }
    public static boolean canMergeCells(emo.simpletext.editor.TextEditor a0, java.lang.Object a1, emo.document.text.element.DocumentElement a2, boolean a3) {
        return false;
    }
}
