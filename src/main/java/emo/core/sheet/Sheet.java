package emo.core.sheet;

/**
 * Document engine stand-in: only the members the app calls; see README. A sheet of POI's workbook:
 * its name, whether it is hidden or a chart sheet, its used range, merged ranges and the extent of
 * its rows and columns, its cells' values and hyperlinks.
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
    /** The active cell's column (A1's when the sheet names none). */
    public int getActiveColumn() {
        org.apache.poi.ss.util.CellAddress active = source.getActiveCell();
        return active == null ? 0 : active.getColumn();
    }
    /** The active cell's row (A1's when the sheet names none). */
    public int getActiveRow() {
        org.apache.poi.ss.util.CellAddress active = source.getActiveCell();
        return active == null ? 0 : active.getRow();
    }
    /** The cell being edited: the active one. */
    public int getEditRow() {
        return getActiveRow();
    }
    public int getEditColumn() {
        return getActiveColumn();
    }
    public void setActiveCell(int row, int column) {
        source.setActiveCell(new org.apache.poi.ss.util.CellAddress(row, column));
    }
    /** POI's sheet. */
    public org.apache.poi.ss.usermodel.Sheet getSource() {
        return source;
    }
    public boolean isA1Forced() {
        return false;
    }
    public boolean isChartSheet() {
        return isChart();
    }
    /** All the cells a sheet can hold. */
    public emo.doors.CellRange getRangeBounds() {
        org.apache.poi.ss.SpreadsheetVersion version = source.getWorkbook().getSpreadsheetVersion();
        return new emo.doors.CellRange(0, 0, version.getLastRowIndex(), version.getLastColumnIndex());
    }
    public void resetSelection() {
    }
    public int getProtectOptions() {
        return 0;
    }
    /** The selected areas when the window shows this sheet, else its active cell. */
    public java.util.Vector<emo.doors.CellRange> getSelectedRanges() {
        emo.ss.control.SheetTable table = emo.main.MainApp.getInstance().getActiveTable();
        if (table != null && table.getActiveSheet() == this) {
            return table.getSelectVector();
        }
        java.util.Vector<emo.doors.CellRange> ranges = new java.util.Vector<>();
        ranges.add(new emo.doors.CellRange(getActiveRow(), getActiveColumn(), getActiveRow(), getActiveColumn()));
        return ranges;
    }
    /** Selects the ranges with the cell at the row and column active, in the window when it shows this sheet. */
    public void select(java.util.Vector<emo.doors.CellRange> ranges, int row, int column, boolean a3) {
        setActiveCell(row, column);
        emo.ss.control.SheetTable table = emo.main.MainApp.getInstance().getActiveTable();
        if (table != null && table.getActiveSheet() == this) {
            table.selectAreas(ranges, row, column);
        }
    }
    public void setSelectedRanges(java.util.Vector<emo.doors.CellRange> ranges, boolean a1) {
    }
    public emo.api.chart.ChartObject getChartModel() {
        return null;
    }
    public interface ObjectHandler {
        java.lang.Object call(int a0, java.lang.Object a1);
    }
    public ObjectHandler getObjectHandler() {
        return (a0, a1) -> null;
    }
    public static emo.doors.PropertySet getAuxSheet() {
        return null;
    }
    /** The value of the cell at row rowIndex, column columnIndex (a formula's last result): text, a number, a boolean, or null for none. */
    public java.lang.Object getCellValue(int rowIndex, int columnIndex) {
        org.apache.poi.ss.usermodel.Row row = source.getRow(rowIndex);
        org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(columnIndex);
        org.apache.poi.ss.usermodel.CellType type = cell == null ? null
                : cell.getCellType() == org.apache.poi.ss.usermodel.CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        return type == org.apache.poi.ss.usermodel.CellType.STRING ? cell.getStringCellValue()
                : type == org.apache.poi.ss.usermodel.CellType.NUMERIC ? (java.lang.Object) cell.getNumericCellValue()
                : type == org.apache.poi.ss.usermodel.CellType.BOOLEAN ? (java.lang.Object) cell.getBooleanCellValue() : null;
    }
    /** The name of the column (0: A). */
    public static java.lang.String getColumnName(int column) {
        return emo.commonkit.AddressUtil.getColumnName(column);
    }
    public static int[] getHiddenCounts() {
        return null;
    }
    /**
     * POI's link of the cell at the row and column, or null: a place in the workbook (index 1, its
     * "Sheet2!B3") or a web, mail or file address (index 0), with the cell's text.
     */
    public emo.commonkit.link.Hyperlink getHyperlink(int row, int column) {
        org.apache.poi.ss.usermodel.Hyperlink link = source.getHyperlink(row, column);
        if (link == null) {
            return null;
        }
        emo.commonkit.link.Hyperlink hyperlink = new emo.commonkit.link.Hyperlink();
        hyperlink.setAddress(link.getType() == org.apache.poi.common.usermodel.HyperlinkType.DOCUMENT ? 1 : 0, link.getAddress());
        java.lang.Object text = getCellValue(row, column);
        hyperlink.setShowText(text instanceof java.lang.String ? (java.lang.String) text : null);
        return hyperlink;
    }
    /** The sheet's number: its place in the workbook, from 1, as the workbook's getSheet and getSheetName take it. */
    public int getID() {
        return source.getWorkbook().getSheetIndex(source) + 1;
    }
    /** The count of columns up to the last cell of row rowIndex. */
    public int getLastColumn(int rowIndex) {
        org.apache.poi.ss.usermodel.Row row = source.getRow(rowIndex);
        return row == null ? 0 : Math.max(0, row.getLastCellNum());
    }
    /** The count of rows up to the last cell of the column. */
    @Override
    public int getLastRow(int column) {
        int rows = 0;
        for (org.apache.poi.ss.usermodel.Row row : source) {
            rows = row.getCell(column) == null ? rows : row.getRowNum() + 1;
        }
        return rows;
    }
    /** The count of columns up to the last cell of the row. */
    @Override
    public int getLastColumnInRow(int row) {
        return getLastColumn(row);
    }
    /** The count of rows up to the last cell of the column. */
    @Override
    public int getLastRowInColumn(int column) {
        return getLastRow(column);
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
    /** The merged range holding the row and column, or null. */
    public emo.workbook.model.MergedRange getMergedRange(int row, int column) {
        for (org.apache.poi.ss.util.CellRangeAddress merged : source.getMergedRegions()) {
            if (merged.isInRange(row, column)) {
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
    /**
     * Links the cells from row firstRow, column firstColumn to row lastRow, column lastColumn (one link of POI over them, in
     * place of the first cell's) to the place in the workbook (index 1: "Sheet2!B3", its sheet
     * quoted as formulas want it) or the address: a mail (index 3, without its "mailto:"), a web
     * address (with a scheme) or a file. The first cell takes the link's text when it is empty or
     * holds text (not a formula); the window redraws the sheet when it shows it.
     */
    public java.lang.Object setHyperlink(int firstRow, int firstColumn, int lastRow, int lastColumn, emo.commonkit.link.Hyperlink hyperlink) {
        java.lang.String address = hyperlink.getAddress();
        int index = hyperlink.getHyperlinkIndex();
        org.apache.poi.common.usermodel.HyperlinkType type = index == 1 ? org.apache.poi.common.usermodel.HyperlinkType.DOCUMENT
                : index == 3 ? org.apache.poi.common.usermodel.HyperlinkType.EMAIL
                : address.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*") ? org.apache.poi.common.usermodel.HyperlinkType.URL
                : org.apache.poi.common.usermodel.HyperlinkType.FILE;
        int mark = address.lastIndexOf('!');
        if (index == 1 && mark > 0) {
            address = org.apache.poi.ss.formula.SheetNameFormatter.format(emo.commonkit.link.LinkUtil.parseSheetName(address.substring(0, mark)))
                    + address.substring(mark);
        }
        org.apache.poi.ss.usermodel.Hyperlink link = source.getWorkbook().getCreationHelper().createHyperlink(type);
        link.setAddress(index == 3 ? "mailto:" + address : address);
        org.apache.poi.ss.usermodel.Row row = source.getRow(firstRow) == null ? source.createRow(firstRow) : source.getRow(firstRow);
        org.apache.poi.ss.usermodel.Cell cell = row.getCell(firstColumn, org.apache.poi.ss.usermodel.Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
        cell.removeHyperlink();
        cell.setHyperlink(link);
        link.setLastRow(lastRow);
        link.setLastColumn(lastColumn);
        java.lang.String text = hyperlink.getShowText();
        if ((cell.getCellType() == org.apache.poi.ss.usermodel.CellType.BLANK || cell.getCellType() == org.apache.poi.ss.usermodel.CellType.STRING)
                && text != null && !text.trim().isEmpty()) {
            cell.setCellValue(text);
        }
        emo.ss.control.SheetTable table = emo.main.MainApp.getInstance().getActiveTable();
        if (table != null && table.getActiveSheet() == this) {
            table.invalidate();
        }
        return null;
    }
    /** Its name, as the window's bars show the sheet. */
    @Override
    public java.lang.String toString() {
        return getName();
    }
    /** The used range (getUsedRange). */
    public emo.doors.CellRange getUsedArea() {
        return getUsedRange();
    }
    public void activate() {
    }
    public int getSelectType() {
        return 0;
    }
    /** The sheet's number, as getID. */
    public int getIndex() {
        return getID();
    }
}
