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
     * Records a sheet's edit, named a2, in the workbook a1's undo manager, which the window's Undo
     * and Redo follow: an .xlsx's as what it changed in the sheets (WorkbookModel.keepEdit), another's
     * as a0, {what takes it back, what makes it again} (none: nothing).
     */
    public static void postUndoableEdit(java.lang.Object a0, emo.model.book.WorkbookModel a1, java.lang.String a2) {
        if (a1.getParent().getSource() instanceof org.apache.poi.xssf.usermodel.XSSFWorkbook) {
            a1.keepEdit();
        } else if (a0 instanceof Runnable[]) {
            a1.getUndoManager().addEdit(((Runnable[]) a0)[0], ((Runnable[]) a0)[1]);
            emo.main.MainApp.getInstance().updateUndo(a1.getUndoManager());
        }
    }
    public static boolean printing;
    public static java.lang.Object exporting;
    /** The reference style: R1C1 (true) or A1. */
    public static boolean getState() {
        return isR1C1();
    }
}
