/*
 * A drawable Android view that reports a sheet grid's geometry, scroll offsets, editing state and
 * helper objects. Every query returns a fixed zero, null or false whatever its arguments, and the
 * setters have no effect, so hit tests such as getColumnAt and getRowAt always resolve to column
 * and row 0.
 */
package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableView extends android.view.View {
    public TableView(android.content.Context context) {
        super(context);
    }
    /**
     * The runnable is neither run nor queued here, so any work handed to this method does not
     * happen.
     */
    public void execute(java.lang.Runnable runnable) {
    }
    /**
     * Always null, like getMediatorComponent, getSheetTabBar and getUI, so callers must check for
     * null before using the result.
     */
    public emo.core.sheet.Sheet getActiveSheet() {
        return null;
    }
    public int getColumnAt(int x) {
        return 0;
    }
    public float getColumnHeaderHeight() {
        return 0f;
    }
    public int getColumnSpan(int startColumn, int endColumn) {
        return 0;
    }
    public int getColumnWidth(int column) {
        return 0;
    }
    public double getColumnsWidth(int startColumn, int endColumn) {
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
    public int getRowAt(int y) {
        return 0;
    }
    public float getRowHeaderWidth() {
        return 0f;
    }
    public int getRowHeight(int row) {
        return 0;
    }
    public int getRowSpan(int startRow, int endRow) {
        return 0;
    }
    public double getRowsHeight(int startRow, int endRow) {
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
    /**
     * Returns null for every scale, and setBorderScale ignores whatever is passed to it.
     */
    public static java.lang.Object scaleToPixel(float scale) {
        return null;
    }
    public static void setBorderScale(java.lang.Object scale) {
    }
    public void setScaleTempMatrix(android.graphics.Matrix matrix) {
    }
}
