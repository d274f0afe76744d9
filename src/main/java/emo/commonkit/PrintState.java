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
    public static java.lang.Object current() {
        return null;
    }
}
