package emo.ftable.util;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    public EditorSelectionState() {
    }
    public static void checkSelection(emo.wp.control.WordControl a0) {
    }
    public static void clear() {
    }
    public static long[] getSelectionOffsets(emo.wp.control.WordControl a0) {
        return null;
    }
    public static int getSelectionType(emo.wp.control.WordControl a0, byte a1) {
        return 0;
    }
    public static emo.api.table.model.ITable getTable(emo.doc.io.load.LoadParams a0, long a1, long a2) {
        return null;
    }
    /** The index of the table the caret is in, -1 for none (422 asks whether it is in one). */
    public static int getTableIndex(emo.wp.control.WordControl a0) {
        return -1;
    }
    public static boolean isInFloatTable(emo.wp.control.WordControl a0) {
        return false;
    }
    public static boolean isProtectedSelection(emo.wp.control.WordControl a0) {
        return false;
    }
    public static boolean isTableRange(java.lang.Object a0, long a1, long a2) {
        return false;
    }
    public static java.lang.Object isWholeTable(emo.doc.io.load.LoadParams a0, long a1, long a2) {
        return null;
    }
}
