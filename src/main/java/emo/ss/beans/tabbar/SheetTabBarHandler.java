package emo.ss.beans.tabbar;

/**
 * Document engine stand-in: only the members the app calls; see README. The sheets of a table's
 * workbook (POI's) for the tab bars: their names, the sheet a tab selects, a sheet added; each
 * change is told to the window's bars as a sheet shown (390).
 */
public class SheetTabBarHandler extends emo.ss.beans.tabbar.SheetTabBar {
    private final emo.main.MainApp app;
    private final emo.ss.control.SheetTable table;

    public SheetTabBarHandler(emo.main.MainApp a0, emo.ss.control.SheetTable a1) {
        super(a0);
        app = a0;
        table = a1;
    }
    private org.apache.poi.ss.usermodel.Workbook book() {
        return (org.apache.poi.ss.usermodel.Workbook) table.getModel().getParent().getSource();
    }
    /** The names of the sheets that are not hidden, in order. */
    @Override
    public java.lang.String[] getSheetsName() {
        return table.getModel().getAllVisibleSheetName();
    }
    /** A name no other sheet has (case ignored) that a sheet can take. */
    @Override
    public boolean isValidName(java.lang.String name) {
        return super.isValidName(name) && book().getSheetIndex(name) < 0;
    }
    public static void deleteSheet() {
    }
    public static java.lang.String[] getAllHideSheetName() {
        return null;
    }
    public java.lang.Object getSheetIndex(java.lang.String a0) {
        return null;
    }
    public static java.lang.Object hasHiddenSheet() {
        return null;
    }
    /** Adds a sheet after the last (Sheet1, Sheet2, ... the first name free) and shows it. */
    public void insertSheet(emo.drawing.grid.Sheet a0) {
        org.apache.poi.ss.usermodel.Workbook book = book();
        int n = book.getNumberOfSheets() + 1;
        while (book.getSheetIndex("Sheet" + n) >= 0) {
            n++;
        }
        book.createSheet("Sheet" + n);
        setSelectSheet("Sheet" + n);
    }
    public static boolean isIdle() {
        return false;
    }
    public static void moveSheet() {
    }
    public static void renameSheet() {
    }
    /** Makes the named sheet the active one, which the table then draws. */
    public void setSelectSheet(java.lang.String a0) {
        org.apache.poi.ss.usermodel.Workbook book = book();
        int index = book.getSheetIndex(a0);
        if (index < 0) {
            return;
        }
        book.setActiveSheet(index);
        book.setSelectedTab(index);
        table.invalidate();
        app.actionEvent(390, a0);
    }
    public static void setUnHideSheet(java.lang.String a0) {
    }
    public static void stopTabEditing() {
    }
    public void openSheet(int a0) {
    }
}
