package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableView extends android.view.View {
    public TableView(android.content.Context a0) {
        super(a0);
    }
    public void execute(java.lang.Runnable a0) {
    }
    public emo.core.sheet.Sheet getActiveSheet() {
        return null;
    }
    public int getColumnAt(int a0) {
        return 0;
    }
    public float getColumnHeaderHeight() {
        return 0f;
    }
    public int getColumnSpan(int a0, int a1) {
        return 0;
    }
    public int getColumnWidth(int a0) {
        return 0;
    }
    public double getColumnsWidth(int a0, int a1) {
        return 0d;
    }
    public emo.ss.control.TableMediatorComponent getMediatorComponent() {
        return null;
    }
    public int getOffsetX() {
        return 0;
    }
    public int getOffsetY() {
        return 0;
    }
    public int getRowAt(int a0) {
        return 0;
    }
    public float getRowHeaderWidth() {
        return 0f;
    }
    public int getRowHeight(int a0) {
        return 0;
    }
    public int getRowSpan(int a0, int a1) {
        return 0;
    }
    public double getRowsHeight(int a0, int a1) {
        return 0d;
    }
    public emo.ss.beans.tabbar.SheetTabBarHandler getSheetTabBar() {
        return null;
    }
    public int getStartX(int a0) {
        return 0;
    }
    public int getStartY(int a0) {
        return 0;
    }
    public emo.ss.control.TableUI getUI() {
        return null;
    }
    public int getViewX() {
        return 0;
    }
    public int getViewY() {
        return 0;
    }
    public boolean isEditing() {
        return false;
    }
    public static java.lang.Object scaleToPixel(float a0) {
        return null;
    }
    public static void setBorderScale(java.lang.Object a0) {
    }
    public void setScaleTempMatrix(android.graphics.Matrix a0) {
    }
}
