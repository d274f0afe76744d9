package emo.core.sheet;

/**
 * Document engine stand-in: only the members the app calls; see README. A sheet of POI's workbook:
 * its name, whether it is hidden or a chart sheet, its used range, merged ranges and the extent of
 * its rows and columns.
 */
public class Sheet extends emo.ss1.SheetData implements emo.table.model.Sheet {
    private org.apache.poi.ss.usermodel.Sheet source;

    public Sheet() {
        super();
    }
    public Sheet(org.apache.poi.ss.usermodel.Sheet source) {
        this.source = source;
    }
    public java.lang.String getSheetName() {
        return getName();
    }
    public static void fireEvent(long a0) {
    }
    public static int getActiveColumn() {
        return 0;
    }
    public static int getActiveRow() {
        return 0;
    }
    public static emo.doors.PropertySet getAuxSheet() {
        return null;
    }
    public static java.lang.Object getCellValue(java.lang.Object a0, java.lang.Object a1) {
        return null;
    }
    public static java.lang.String getColumnName(int a0) {
        return null;
    }
    public static int[] getHiddenCounts() {
        return null;
    }
    public static emo.commonkit.link.Hyperlink getHyperlink(java.lang.Object a0, java.lang.Object a1) {
        return null;
    }
    public int getID() {
        return 0;
    }
    /** The count of columns up to the last cell of row a0. */
    public int getLastColumn(int a0) {
        org.apache.poi.ss.usermodel.Row row = source.getRow(a0);
        return row == null ? 0 : Math.max(0, row.getLastCellNum());
    }
    /** The count of rows up to the last cell of column a0. */
    @Override
    public int getLastRow(int a0) {
        int rows = 0;
        for (org.apache.poi.ss.usermodel.Row row : source) {
            rows = row.getCell(a0) == null ? rows : row.getRowNum() + 1;
        }
        return rows;
    }
    /** The count of columns up to the last cell of row a0. */
    @Override
    public int getLastColumnInRow(int a0) {
        return getLastColumn(a0);
    }
    /** The count of rows up to the last cell of column a0. */
    @Override
    public int getLastRowInColumn(int a0) {
        return getLastRow(a0);
    }
    /** Whether the sheet holds no cell. */
    public boolean isEmptySheet() {
        for (org.apache.poi.ss.usermodel.Row row : source) {
            if (row.getPhysicalNumberOfCells() > 0) {
                return false;
            }
        }
        return true;
    }
    public boolean usesViewSize() {
        return false;
    }
    public boolean isFullView() {
        return false;
    }
    /** The merged range holding row a0, column a1, or null. */
    public emo.workbook.model.MergedRange getMergedRange(int a0, int a1) {
        for (org.apache.poi.ss.util.CellRangeAddress merged : source.getMergedRegions()) {
            if (merged.isInRange(a0, a1)) {
                return new emo.workbook.model.MergedRange(merged.getFirstRow(), merged.getFirstColumn(), merged.getLastRow(), merged.getLastColumn());
            }
        }
        return null;
    }
    public java.lang.String getName() {
        return source.getSheetName();
    }
    public static java.lang.String getPath() {
        return null;
    }
    /** From A1 to the last row and the last column holding a cell. */
    public emo.doors.CellRange getUsedRange() {
        int columns = 0;
        for (org.apache.poi.ss.usermodel.Row row : source) {
            columns = Math.max(columns, row.getLastCellNum());
        }
        return new emo.doors.CellRange(0, 0, source.getLastRowNum(), columns - 1);
    }
    public static boolean isCellEditing() {
        return false;
    }
    public boolean isChart() {
        return source instanceof org.apache.poi.xssf.usermodel.XSSFChartSheet;
    }
    public boolean isHidden() {
        return source.getWorkbook().isSheetHidden(source.getWorkbook().getSheetIndex(source));
    }
    public static boolean isProtected() {
        return false;
    }
    public java.lang.Object setHyperlink(int a0, int a1, int a2, int a3, emo.commonkit.link.Hyperlink a4) {
        return null;
    }
    public emo.doors.CellRange getUsedArea() {
        return null;
    }
    public int getSelectType() {
        return 0;
    }
    public int getIndex() {
        return 0;
    }
}
