package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetSwitcher {
    /** Shows sheet a1 of the workbook a0 in the window's table, as its tab does. */
    public static boolean switchTo(emo.doors.DocumentBinder a0, emo.core.sheet.Sheet a1) {
        emo.ss.control.SheetTable table = emo.main.MainApp.getInstance().getActiveTable();
        if (table == null || table.getModel().getParent() != a0) {
            return false;
        }
        table.getSheetTabBar().setSelectSheet(a1.getName());
        return true;
    }
}
