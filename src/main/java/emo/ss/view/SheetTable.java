package emo.ss.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetTable extends emo.ss.control.TableView {
    public SheetTable(android.content.Context a0) {
        super(a0);
    }
    public float getZoom() {
        return 0f;
    }
    public emo.table.model.WorkbookModel getModel() {
        return null;
    }
    public java.lang.Object getActiveRegionViewID() {
        return null;
    }
    public void setZoom(float a0) {
    }
    public emo.shape.warp.EditController getMediator() {
        return null;
    }
    public java.util.Vector getSelectVector() {
        return null;
    }
    public int getViewWidth() {
        return 0;
    }
    public int getViewHeight() {
        return 0;
    }
    public void drawArea(android.graphics.Bitmap a0, android.graphics.Rect a1) {
    }
    public int getRowAtY(int a0) {
        return 0;
    }
    public int getColumnAtX(int a0) {
        return 0;
    }
    public int getEndRowAtY(int a0) {
        return 0;
    }
    public int getEndColumnAtX(int a0) {
        return 0;
    }
    public java.lang.Object getCell(int a0, int a1) {
        return null;
    }
    public int getViewScrollX(java.lang.Object a0) {
        return 0;
    }
    public int getViewScrollY(java.lang.Object a0) {
        return 0;
    }
    public void scrollView(java.lang.Object a0, int a1, int a2) {
    }
    public com.android.b.a.ae getCellBounds(java.lang.Object a0, int a1, int a2, boolean a3) {
        return null;
    }
    public int getColumnX(java.lang.Object a0, int a1, boolean a2) {
        return 0;
    }
    public int getRowY(java.lang.Object a0, int a1, boolean a2) {
        return 0;
    }
}
