package emo.model.book;

/**
 * Document engine stand-in: only the members the app calls; see README. The workbook of a binder
 * whose model is POI's workbook, its visible sheets' names, and the path it was last saved to.
 */
public class WorkbookModel extends emo.pg.model.PresentationModel implements emo.api.grid.Workbook {
    private emo.doors.DocumentBinder parent;
    private java.lang.String lastSavePath;
    /** The sheet of each of POI's sheets, made once. */
    private final java.util.Map<org.apache.poi.ss.usermodel.Sheet, emo.core.sheet.Sheet> sheets = new java.util.IdentityHashMap<>();

    public WorkbookModel() {
        super();
    }
    public WorkbookModel(emo.doors.DocumentBinder parent) {
        this.parent = parent;
    }
    /** The names of the workbook's sheets that are not hidden, in order. */
    public java.lang.String[] getAllVisibleSheetName() {
        org.apache.poi.ss.usermodel.Workbook book = (org.apache.poi.ss.usermodel.Workbook) parent.getSource();
        java.util.List<java.lang.String> names = new java.util.ArrayList<>();
        for (int i = 0; i < book.getNumberOfSheets(); i++) {
            if (!book.isSheetHidden(i) && !book.isSheetVeryHidden(i)) {
                names.add(book.getSheetName(i));
            }
        }
        return names.toArray(new java.lang.String[0]);
    }
    public java.lang.String getLastSavePath() {
        return lastSavePath;
    }
    /** The name of the workbook's file. */
    public java.lang.String getOnlyName() {
        return parent.getFileName();
    }
    public java.lang.String[] getNameList() {
        return null;
    }
    public emo.doors.DocumentBinder getParent() {
        return parent;
    }
    public boolean getResetFlag() {
        return false;
    }
    /** The selected areas of the active sheet. */
    public java.util.Vector getSelectVector() {
        return getSheet().getSelectedRanges();
    }
    /** The active sheet. */
    public emo.core.sheet.Sheet getSheet() {
        org.apache.poi.ss.usermodel.Workbook book = (org.apache.poi.ss.usermodel.Workbook) parent.getSource();
        return book.getNumberOfSheets() == 0 ? null : getSheetVector().get(book.getActiveSheetIndex());
    }
    public emo.shape.warp.ArrayModel getSheet(java.lang.Object a0) {
        return null;
    }
    /** The sheet of the number a0 (from 1), or null. */
    public emo.core.sheet.Sheet getSheet(int a0) {
        java.util.Vector<emo.core.sheet.Sheet> sheets = getSheetVector();
        return a0 < 1 || a0 > sheets.size() ? null : sheets.get(a0 - 1);
    }
    /** The sheet of the name (case ignored), or null. */
    @Override
    public emo.core.sheet.Sheet getSheet(java.lang.String a0) {
        for (emo.core.sheet.Sheet sheet : getSheetVector()) {
            if (sheet.getName().equalsIgnoreCase(a0)) {
                return sheet;
            }
        }
        return null;
    }
    /** The name of the sheet of the number a0, or null. */
    @Override
    public java.lang.String getSheetName(int a0) {
        emo.core.sheet.Sheet sheet = getSheet(a0);
        return sheet == null ? null : sheet.getName();
    }
    public int getSheetIndex(emo.core.sheet.Sheet a0) {
        return a0.getIndex();
    }
    /** The active sheet's number. */
    public int getActiveSheetID() {
        return getSheet().getID();
    }
    /** The numbers of the selected sheets: the active one's. */
    public int[] getSelectID() {
        return new int[] {getActiveSheetID()};
    }
    public void setSelectSheetsIndex(int[] a0) {
    }
    public void setSelectSheetsIndex(int[] a0, int a1, long a2) {
    }
    public int getSheetID(byte a0, int a1) {
        return 0;
    }
    public int getSheetIndex(int a0) {
        return 0;
    }
    public emo.core.sheet.Sheet getSheetFromIndex(byte a0, int a1) {
        return null;
    }
    public void setAnchorSheet(int a0, int a1) {
    }
    public boolean isRCFlag() {
        return false;
    }
    public int getActiveViewID() {
        return 0;
    }
    /** Hides the sheet a0 (a2 true) or shows it again. */
    public void setSheetHide(emo.core.sheet.Sheet a0, int a1, boolean a2) {
        org.apache.poi.ss.usermodel.Workbook book = (org.apache.poi.ss.usermodel.Workbook) parent.getSource();
        book.setSheetHidden(a0.getID() - 1, a2);
    }
    public void fireEvents(emo.core.sheet.Sheet a0, int a1, long a2) {
    }
    /** The folder of the workbook's file, with its separator. */
    @Override
    public java.lang.String getNamePath() {
        java.lang.String path = parent.getFilePath();
        return path == null ? "" : path.substring(0, path.lastIndexOf(java.io.File.separatorChar) + 1);
    }
    public int getSheetCount() {
        return ((org.apache.poi.ss.usermodel.Workbook) parent.getSource()).getNumberOfSheets();
    }
    public int[] getSheetIDArray() {
        return null;
    }
    /** The workbook's sheets in order. */
    public java.util.Vector<emo.core.sheet.Sheet> getSheetVector() {
        java.util.Vector<emo.core.sheet.Sheet> vector = new java.util.Vector<>();
        for (org.apache.poi.ss.usermodel.Sheet sheet : (org.apache.poi.ss.usermodel.Workbook) parent.getSource()) {
            vector.add(sheets.computeIfAbsent(sheet, emo.core.sheet.Sheet::new));
        }
        return vector;
    }
    public static int getZoomFactor() {
        return 0;
    }
    public void msMustSave(boolean a0) {
    }
    public void mustSave(boolean a0) {
    }
    public void resetFlag(boolean a0) {
    }
    public void setLastSavePath(java.lang.String a0) {
        lastSavePath = a0;
    }
}
