package emo.ss.beans.tabbar;

/**
 * Document engine stand-in: only the members the app calls; see README. The sheets of a table's
 * workbook (POI's) for the tab bars: their names, the sheet a tab selects, a sheet added, renamed, deleted,
 * copied, hidden, shown again or moved; each change is told to the window's bars as a sheet shown (390),
 * and Undo can take back none of the edits before it (sheetsChanged).
 */
public class SheetTabBarHandler extends emo.ss.beans.tabbar.SheetTabBar {
    private final emo.main.MainApp app;
    private final emo.ss.control.SheetTable table;

    public SheetTabBarHandler(emo.main.MainApp mainApp, emo.ss.control.SheetTable sheetTable) {
        super(mainApp);
        app = mainApp;
        table = sheetTable;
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
    /** Gives the active sheet the name. */
    public void renameSheet(java.lang.String name) {
        book().setSheetName(book().getActiveSheetIndex(), name);
        sheetsChanged();
    }
    /** The workbook's sheets changed, which the undo manager can't take back: it forgets the edits before, so that Undo takes none back in its place. */
    private void sheetsChanged() {
        table.getModel().getUndoManager().discardAllEdits();
    }
    /** Deletes the active sheet and shows the visible sheet next to it. */
    public void deleteSheet() {
        org.apache.poi.ss.usermodel.Workbook book = book();
        int index = book.getActiveSheetIndex();
        String next = neighbour(index);
        if (next != null) {
            book.removeSheetAt(index);
            sheetsChanged();
            setSelectSheet(next);
        }
    }
    /** Puts a copy of the active sheet after it ("Name (2)", ...) and shows the copy. */
    public void copySheet() {
        org.apache.poi.ss.usermodel.Workbook book = book();
        int index = book.getActiveSheetIndex();
        book.cloneSheet(index);
        String name = book.getSheetName(book.getNumberOfSheets() - 1);
        book.setSheetOrder(name, index + 1);
        sheetsChanged();
        setSelectSheet(name);
    }
    /** Hides the active sheet and shows the visible sheet next to it. */
    public void hideSheet() {
        org.apache.poi.ss.usermodel.Workbook book = book();
        int index = book.getActiveSheetIndex();
        String next = neighbour(index);
        if (next != null) {
            book.setSheetHidden(index, true);
            sheetsChanged();
            setSelectSheet(next);
        }
    }
    /** Whether the active sheet can be hidden: another sheet stays visible. */
    public boolean canHideSheet() {
        return getSheetsName().length > 1;
    }
    /** The visible sheet after the sheet (or else before it), or null. */
    private String neighbour(int index) {
        org.apache.poi.ss.usermodel.Workbook book = book();
        for (int step : new int[] {1, -1}) {
            for (int i = index + step; i >= 0 && i < book.getNumberOfSheets(); i += step) {
                if (!book.isSheetHidden(i) && !book.isSheetVeryHidden(i)) {
                    return book.getSheetName(i);
                }
            }
        }
        return null;
    }
    /** The names of the hidden sheets. */
    public java.lang.String[] getAllHideSheetName() {
        org.apache.poi.ss.usermodel.Workbook book = book();
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < book.getNumberOfSheets(); i++) {
            if (book.isSheetHidden(i)) {
                names.add(book.getSheetName(i));
            }
        }
        return names.toArray(new String[0]);
    }
    public java.lang.Object getSheetIndex(java.lang.String name) {
        return null;
    }
    /** Adds a sheet after the last (Sheet1, Sheet2, ... the first name free) and shows it. */
    public void insertSheet(emo.drawing.grid.Sheet sheet) {
        org.apache.poi.ss.usermodel.Workbook book = book();
        int n = book.getNumberOfSheets() + 1;
        while (book.getSheetIndex("Sheet" + n) >= 0) {
            n++;
        }
        book.createSheet("Sheet" + n);
        sheetsChanged();
        setSelectSheet("Sheet" + n);
    }
    public static boolean isIdle() {
        return false;
    }
    /**
     * Makes the named sheet the active one, which the table then draws from its active cell (A1
     * when the file names none), not from the rows and columns the last sheet was scrolled to.
     */
    public void setSelectSheet(java.lang.String name) {
        org.apache.poi.ss.usermodel.Workbook book = book();
        int index = book.getSheetIndex(name);
        if (index < 0) {
            return;
        }
        book.setActiveSheet(index);
        book.setSelectedTab(index);
        org.apache.poi.ss.util.CellAddress active = book.getSheetAt(index).getActiveCell();
        int row = active == null ? 0 : active.getRow(), column = active == null ? 0 : active.getColumn();
        table.selectRange(row, column, row, column);
        table.invalidate();
        // the sheet shown (a new one too) as the next edit starts from
        table.getModel().keepParts();
        app.actionEvent(390, name);
    }
    /** Shows the hidden sheet again and makes it the active one. */
    public void setUnHideSheet(java.lang.String name) {
        book().setSheetHidden(book().getSheetIndex(name), false);
        sheetsChanged();
        setSelectSheet(name);
    }
    public static void stopTabEditing() {
    }
    /**
     * Moves the active sheet (the one the bar drags) before the sheet at the position of the visible order
     * it had (after the last with the position past it).
     */
    public void openSheet(int position) {
        org.apache.poi.ss.usermodel.Workbook book = book();
        String[] visible = getSheetsName();
        String name = book.getSheetName(book.getActiveSheetIndex());
        int from = book.getActiveSheetIndex();
        int to = position >= visible.length ? book.getNumberOfSheets() : book.getSheetIndex(visible[position]);
        book.setSheetOrder(name, to > from ? to - 1 : to);
        app.updateUndo(true);
        sheetsChanged();
        setSelectSheet(name);
    }
}
