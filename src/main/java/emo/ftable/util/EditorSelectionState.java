package emo.ftable.util;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    public EditorSelectionState() {
    }
    public static void checkSelection(emo.wp.control.WordControl word) {
    }
    public static void clear() {
    }
    /** The selection's start and end offsets (the caret's, for none). */
    public static long[] getSelectionOffsets(emo.wp.control.WordControl word) {
        return new long[] {word.getSelectionStart(), word.getSelectionEnd()};
    }
    public static int getSelectionType(emo.wp.control.WordControl word, byte a1) {
        return 0;
    }
    /**
     * The engine's table of the offsets: its table model is not rebuilt (the caret's table is POI's,
     * WordControl.getTableCell), so one of no cells, over which the selection of cells counts none.
     */
    public static emo.api.table.model.ITable getTable(emo.doc.io.load.LoadParams document, long start, long end) {
        return new emo.api.table.model.ITable();
    }
    /** The place among the document's tables of the table the caret is in, or -1 while it is in the text. */
    public static int getTableIndex(emo.wp.control.WordControl word) {
        org.apache.poi.xwpf.usermodel.XWPFTableCell cell = word.getTableCell();
        return cell == null ? -1 : cell.getTableRow().getTable().getBody().getXWPFDocument().getTables().indexOf(cell.getTableRow().getTable());
    }
    public static boolean isInFloatTable(emo.wp.control.WordControl word) {
        return false;
    }
    public static boolean isProtectedSelection(emo.wp.control.WordControl word) {
        return false;
    }
    public static boolean isTableRange(java.lang.Object document, long start, long end) {
        return false;
    }
    public static java.lang.Object isWholeTable(emo.doc.io.load.LoadParams document, long start, long end) {
        return null;
    }
}
