package emo.ss.dialog.location;

/**
 * Document engine stand-in: only the members the app calls; see README. Reads a cell or range
 * reference (C7, A1:B4) and selects it in the active sheet.
 */
public class LocationParser {
    public LocationParser(emo.model.book.WorkbookModel a0) {
    }
    public static java.lang.String normalize(emo.api.grid.Workbook a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.Object printState;
    /** Selects the cell or range a0 names in the active sheet; gives a0, or null when it names none. */
    public java.lang.String applyFormula(java.lang.String a0, boolean a1) {
        emo.ss.control.SheetTable table = emo.main.MainApp.getInstance().getActiveTable();
        if (table == null || !a0.matches("(?i)\\$?[A-Z]{1,3}\\$?[0-9]+(:\\$?[A-Z]{1,3}\\$?[0-9]+)?")) {
            return null;
        }
        org.apache.poi.ss.util.CellRangeAddress range = org.apache.poi.ss.util.CellRangeAddress.valueOf(a0);
        table.selectRange(range.getFirstRow(), range.getFirstColumn(), range.getLastRow(), range.getLastColumn());
        return a0;
    }
}
