package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class PrintState {
    public static boolean PrintState;
    public static boolean isPrinting;
    public PrintState() {
    }
    public static boolean isR1C1() {
        return false;
    }
    /**
     * Records a sheet's edit, named editName, in the workbook model's undo manager, which the window's Undo
     * and Redo follow: an .xlsx's or .xls's as what it changed in the sheets (WorkbookModel.keepEdit;
     * edit is not read).
     */
    public static void postUndoableEdit(java.lang.Object edit, emo.model.book.WorkbookModel model, java.lang.String editName) {
        model.keepEdit();
    }
    public static boolean printing;
    public static java.lang.Object exporting;
    /** The reference style: R1C1 (true) or A1. */
    public static boolean getState() {
        return isR1C1();
    }
}
