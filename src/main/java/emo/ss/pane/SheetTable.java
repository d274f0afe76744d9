package emo.ss.pane;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetTable extends android.view.View {
    public SheetTable(android.content.Context a0) {
        super(a0);
    }
    public boolean drawToBitmap(android.graphics.Bitmap a0, android.graphics.Rect a1) {
        return false;
    }
    public void finishEditing() {
    }
    public java.lang.Object getActiveRegionViewID() {
        return null;
    }
    public emo.workbook.model.Sheet getActiveSheet() {
        return null;
    }
    public java.lang.Object getCell(int a0, int a1) {
        return null;
    }
    public com.android.b.a.ae getCellBounds(java.lang.Object a0, int a1, int a2, boolean a3) {
        return null;
    }
    public int getColumnPosition(java.lang.Object a0, int a1, boolean a2) {
        return 0;
    }
    public int getEndColumnAt(int a0) {
        return 0;
    }
    public int getEndRowAt(int a0) {
        return 0;
    }
    public emo.shape.warp.EditController getMediator() {
        return null;
    }
    public emo.model.sheet.WorkbookModel getModel() {
        return null;
    }
    public int getOffsetX(java.lang.Object a0) {
        return 0;
    }
    public int getOffsetY(java.lang.Object a0) {
        return 0;
    }
    public int getRowPosition(java.lang.Object a0, int a1, boolean a2) {
        return 0;
    }
    public java.util.Vector getSelectVector() {
        return null;
    }
    public int getStartColumnAt(int a0) {
        return 0;
    }
    public int getStartRowAt(int a0) {
        return 0;
    }
    public int getViewHeight() {
        return 0;
    }
    public int getViewWidth() {
        return 0;
    }
    public void prepareForExport() {
    }
    public void setOffset(java.lang.Object a0, int a1, int a2) {
    }
    public void setShapeZoom(float a0) {
    }
    public void setZoom(float a0) {
    }
    public int getColumnX(java.lang.Object a0, int a1, boolean a2) {
        return 0;
    }
    public int getRowY(java.lang.Object a0, int a1, boolean a2) {
        return 0;
    }
    public boolean paintArea(android.graphics.Bitmap a0, android.graphics.Rect a1) {
        return false;
    }
    public int getScrollX(java.lang.Object a0) {
        return 0;
    }
    public int getScrollY(java.lang.Object a0) {
        return 0;
    }
    public void scrollTo(java.lang.Object a0, int a1, int a2) {
    }
}
