package emo.commonkit.drawing;

/** Document engine stand-in: only the members the app calls; see README. */
public class InkConfig {
    public InkConfig() {
    }
    public InkConfig(int a0) {
    }
    public void dispose(boolean a0) {
    }
    public void draw(android.graphics.Canvas a0, boolean a1) {
    }
    public java.lang.Object getColumnHeaderWidth() {
        return null;
    }
    public java.lang.Object getCursorType() {
        return null;
    }
    public emo.commonkit.drawing.InkLayer getInkLayer() {
        return null;
    }
    public emo.commonkit.ink.InkUtil getInkUtil() {
        return null;
    }
    public android.view.View getInkView() {
        return null;
    }
    public java.lang.Object getRowHeaderHeight() {
        return null;
    }
    public java.lang.Object isSelectAll() {
        return null;
    }
    public void packSolid() {
    }
    public void refresh() {
    }
    public void resetView(boolean a0) {
    }
    public void setDrawMode(int a0) {
    }
    public void setDrawingEnabled(boolean a0) {
    }
    public void setPenColor(java.lang.Integer a0) {
    }
    public void setPenType(int a0) {
    }
    public void setPenWidth(java.lang.Integer a0) {
    }
    public void startDrawing() {
    }
    public void updateView() {
    }
}
