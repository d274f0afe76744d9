package emo.commonkit.drawing;

/**
 * Document engine stand-in: only the members the app calls; see README. The ink of sign mode: the
 * pen the sign page chose (actions 434 to 438), the drawer that turns the ink view's touches into
 * strokes, and the drawing of those strokes over the document view.
 */
public class InkConfig {
    /** Pen widths by the sign page's width index: the pen, then the fluorescent pen. */
    private static final float[][] WIDTHS = {{2.25F, 3.0F, 4.5F, 9.0F, 13.5F, 18.0F}, {9.0F, 13.5F, 18.0F, 22.5F, 27.0F, 31.5F}};
    int mode;
    private final InkDrawer drawer = new InkDrawer(this);
    private InkView view;
    private int drawMode = 4;
    private int color = 0xff000000;
    private int width = 1;
    private boolean eraser;

    public InkConfig() {
    }
    public InkConfig(int a0) {
        drawer.setTransform(0, 0, 1, 1);
        applyPen();
    }
    private void applyPen() {
        drawer.setPen(drawMode, color, WIDTHS[drawMode == 5 ? 1 : 0][width] * emo.commonkit.DimensionUtil.density);
        eraser = false;
    }
    void setStrokes(java.util.List<Object> strokes) {
        drawer.setStrokes(strokes);
    }
    void removePath(android.graphics.Path path) {
    }
    public void dispose(boolean a0) {
        drawer.release();
        view = null;
    }
    /** Draws the strokes, and the one being drawn, on the document view's canvas. */
    public void draw(android.graphics.Canvas canvas, boolean a1) {
        android.graphics.Rect clip = canvas.getClipBounds();
        drawer.draw(canvas, new android.graphics.RectF(clip));
        drawer.drawPath(canvas);
    }
    public java.lang.Object getColumnHeaderWidth() {
        return width;
    }
    public java.lang.Object getCursorType() {
        return drawMode == 5 ? 1 : 0;
    }
    public emo.commonkit.drawing.InkLayer getInkLayer() {
        return null;
    }
    public emo.commonkit.ink.InkUtil getInkUtil() {
        return null;
    }
    public android.view.View getInkView() {
        return view;
    }
    public java.lang.Object getRowHeaderHeight() {
        return color;
    }
    public java.lang.Object isSelectAll() {
        return eraser ? 1 : 0;
    }
    public void packSolid() {
    }
    public void refresh() {
        if (view != null) {
            view.refresh();
        }
    }
    public void resetView(boolean a0) {
    }
    public void setDrawMode(int mode) {
        drawMode = mode;
        applyPen();
    }
    public void setDrawingEnabled(boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }
    public void setPenColor(java.lang.Integer penColor) {
        color = penColor;
        applyPen();
    }
    public void setPenType(int penType) {
        drawer.setMode(penType);
        eraser = penType == 1;
    }
    public void setPenWidth(java.lang.Integer widthIndex) {
        if (widthIndex >= 0 && widthIndex < 6) {
            width = widthIndex;
            applyPen();
        }
    }
    public void startDrawing() {
        if (view == null) {
            view = new InkView(emo.main.MainApp.getInstance().getContext(), drawer);
            drawer.setView(view);
        }
        view.setEnabled(true);
    }
    public void updateView() {
    }
    public void updateScale() {
    }
}
