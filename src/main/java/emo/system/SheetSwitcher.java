package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetSwitcher {
    /** Shows the sheet of the book in the window's table, as its tab does. */
    public static boolean switchTo(emo.doors.DocumentBinder book, emo.core.sheet.Sheet sheet) {
        emo.ss.control.SheetTable table = emo.main.MainApp.getInstance().getActiveTable();
        if (table == null || table.getModel().getParent() != book) {
            return false;
        }
        table.getSheetTabBar().setSelectSheet(sheet.getName());
        return true;
    }
}
