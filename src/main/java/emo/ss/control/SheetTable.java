package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetTable extends emo.ss.control.TableView implements emo.table.model.Table {
    public SheetTable(android.content.Context a0) {
        super(a0);
    }
    public static void changeMode(int a0, boolean a1) {
    }
    public static void disposeSheetTable() {
    }
    public boolean drawToBitmap(android.graphics.Bitmap a0, android.graphics.Rect a1) {
        return false;
    }
    public java.lang.Object getActiveColumn() {
        return null;
    }
    public int getActiveRegionViewID() {
        return 0;
    }
    public java.lang.Object getActiveRow() {
        return null;
    }
    public emo.core.sheet.Sheet getActiveSheet() {
        return null;
    }
    public int getActiveSheetIndex() {
        return 0;
    }
    public java.lang.Object getCell(int a0, int a1) {
        return null;
    }
    public com.android.b.a.ae getCellBounds(java.lang.Object a0, int a1, int a2, boolean a3) {
        return null;
    }
    public java.lang.Object getCellEditor() {
        return null;
    }
    public int getColumnAt(int a0) {
        return 0;
    }
    public int getColumnWidth(int a0) {
        return 0;
    }
    public int getColumnX(int a0, int a1, boolean a2) {
        return 0;
    }
    public static emo.ss.control.CurrentView getCurrentView() {
        return null;
    }
    public int getLastColumnAt(int a0) {
        return 0;
    }
    public int getLastRowAt(int a0) {
        return 0;
    }
    public emo.shape.warp.EditController getMediator() {
        return null;
    }
    public emo.doors.CellRange getMergeAt(int a0, int a1) {
        return null;
    }
    public emo.model.book.WorkbookModel getModel() {
        return null;
    }
    public int getPanColumn(java.lang.Object a0) {
        return 0;
    }
    public int getPanRow(java.lang.Object a0) {
        return 0;
    }
    public int getRowAt(int a0) {
        return 0;
    }
    public int getRowHeight(int a0) {
        return 0;
    }
    public int getRowY(int a0, int a1, boolean a2) {
        return 0;
    }
    public emo.ss.beans.border.SelectBorder getSelectBorder() {
        return null;
    }
    public java.util.Vector getSelectVector() {
        return null;
    }
    public emo.ss.beans.tabbar.SheetTabBarHandler getSheetTabBar() {
        return null;
    }
    public static emo.ss.control.SlideController getSlideController() {
        return null;
    }
    public int getViewHeight() {
        return 0;
    }
    public int getViewWidth() {
        return 0;
    }
    public float getZoom() {
        return 0f;
    }
    public boolean isBusy() {
        return false;
    }
    public boolean isCellEditing() {
        return false;
    }
    public boolean isChoosingChartData() {
        return false;
    }
    public boolean isEditing() {
        return false;
    }
    public boolean isFrozen() {
        return false;
    }
    public boolean isGridVisible() {
        return false;
    }
    public boolean isGridlineLocked() {
        return false;
    }
    public boolean isHeaderVisible() {
        return false;
    }
    public boolean isLocked() {
        return false;
    }
    public boolean isTabEditing() {
        return false;
    }
    public void refresh() {
    }
    public static void refreshView() {
    }
    public void resumeCellEditing() {
    }
    public void setCurrentSelectRange(java.lang.String a0) {
    }
    public void setCurrentSheetID(java.lang.Object a0) {
    }
    public void setHyperlinkStatus(boolean a0) {
    }
    public void setPan(java.lang.Object a0, int a1, int a2) {
    }
    public void setScalePointCenter(android.graphics.PointF a0) {
    }
    public void setZoom(float a0) {
    }
    public void showSheet(int a0) {
    }
    public void showSoftInput() {
    }
    public void startCellEditing(java.lang.Object a0, java.lang.Object a1, boolean a2, boolean a3, boolean a4) {
    }
    public void stopEditing() {
    }
    public void switchToSheet(int a0) {
    }
    public emo.ss.control.SheetControl getSsMainControl() {
        return null;
    }
    public emo.doors.CellRange getSelectRange() {
        return null;
    }
}
