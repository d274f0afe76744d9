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
    public static void postUndoableEdit(java.lang.Object a0, emo.model.book.WorkbookModel a1, java.lang.String a2) {
    }
    public static boolean printing;
    public static java.lang.Object exporting;
    /** The reference style: R1C1 (true) or A1. */
    public static boolean getState() {
        return isR1C1();
    }
}
