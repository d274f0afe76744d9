package emo.core.sheet;

/** Document engine stand-in: only the members the app calls; see README. A sheet by its name. */
public class Sheet extends emo.ss1.SheetData implements emo.table.model.Sheet {
    private java.lang.String name;

    public Sheet() {
        super();
    }
    public Sheet(java.lang.String name) {
        this.name = name;
    }
    public java.lang.String getSheetName() {
        return name;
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
    public int getLastColumn(int a0) {
        return 0;
    }
    public static emo.workbook.model.MergedRange getMergedRange(int a0, int a1) {
        return null;
    }
    public java.lang.String getName() {
        return name;
    }
    public static java.lang.String getPath() {
        return null;
    }
    public emo.doors.CellRange getUsedRange() {
        return null;
    }
    public static boolean isCellEditing() {
        return false;
    }
    public boolean isChart() {
        return false;
    }
    public boolean isHidden() {
        return false;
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
