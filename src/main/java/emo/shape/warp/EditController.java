package emo.shape.warp;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditController extends emo.wp.funcs.wpshape.WPShapeMediator implements emo.api.shape.Mediator, emo.graphics.control.MainMediator {
    public EditController() {
        super();
    }
    public void addNewShape(int a0, int a1, int a2) {
    }
    public static void attach(emo.doors.DocumentBinder a0) {
    }
    public void copy(emo.api.shape.DrawObject a0) {
    }
    public void cut(emo.api.shape.DrawObject a0) {
    }
    public void stopEditingView() {
    }
    public void deSelectAll() {
    }
    public void delete(emo.api.shape.DrawObject a0) {
    }
    /** The chart whose data range is being chosen (555), or null. */
    private emo.chart.control.VChart choosing;
    /**
     * 555, 557: a0 true starts choosing the data range of the selected chart; false ends it: with
     * the range a2 (as the Select data bar gives it) the chart's series take its rows (a1 1) or
     * columns (ChartControl.setDataRange), and the sheet is drawn again and counts as changed;
     * without one (557) the chart stays.
     */
    public void editChartDataSource(java.lang.Object a0, int a1, java.lang.Object a2) {
        emo.chart.control.VChart chart = choosing;
        choosing = Boolean.TRUE.equals(a0) ? emo.chart.control.ChartCommage.getActiveVChart() : null;
        if (!Boolean.TRUE.equals(a0) && chart != null && a2 != null && emo.chart.control.ChartControl.setDataRange(chart.getChart(), a2.toString(), a1 == 1)) {
            emo.main.MainApp.getInstance().updateUndo(true);
            emo.main.MainApp.getInstance().getActiveTable().invalidate();
        }
    }
    /** Whether a chart's data range is being chosen (555). */
    public boolean isChoosingChartData() {
        return choosing != null;
    }
    /** An object changed: the document is to be saved (the views' mediators also show it). */
    public void fireChangeEvent(java.lang.Object a0, int a1) {
        emo.main.MainApp.getInstance().updateUndo(true);
    }
    public void formatAutoShapeWidthAndHeight(float a0, float a1) {
    }
    public void formatAutoShapeWidth_Height(boolean a0, float a1) {
    }
    public static java.lang.Object getEncoding() {
        return null;
    }
    public java.lang.Object getObjectData() {
        return null;
    }
    public static int getOpenMode() {
        return 0;
    }
    /** The selected objects whose text the font and paragraph actions format: the text box selected in Word's view, or none. */
    public emo.api.shape.DrawObject[] getSelectedObjectsAndComment(int a0) {
        Object view = getView();
        return view instanceof emo.wp.control.WordControl && ((emo.wp.control.WordControl) view).getTextBox() != null
                ? new emo.api.shape.DrawObject[] {new emo.api.shape.DrawObject()} : null;
    }
    public int getYutongMode() {
        return 0;
    }
    public static void markSaved() {
    }
    public void method_flip(int a0) {
    }
    public void method_rotate(float a0) {
    }
    public void okForMultObjects(emo.api.shape.DrawObject a0, java.lang.Boolean a1) {
    }
    public void paste(emo.api.shape.DrawObject a0) {
    }
    public static void setFile(java.io.File a0) {
    }
    public void setShapeFillAlpha(java.lang.Integer a0) {
    }
    public void setShapeFillColor(java.lang.Integer a0) {
    }
    /** Fills the selected shape in the colour (the fill's transparency is not kept). */
    public void setShapeFillColorAndAlpha(int a0, int a1) {
        setShapeFillColor(a0);
    }
    public void setShapeHasLine(java.lang.Boolean a0) {
    }
    public void setShapeLineColor(java.lang.Integer a0) {
    }
    public void setShapeLineDash(java.lang.Integer a0) {
    }
    public void setShapeLineWidth(java.lang.Float a0) {
    }
    public void stopRubberWindow() {
    }
    public void stopRubberWindow(boolean a0) {
    }
    public void deSelectAll(boolean a0) {
    }
    public void select(emo.api.shape.DrawObject a0, boolean a1, boolean a2) {
    }
    public void select(emo.api.shape.DrawObject a0, boolean a1, boolean a2, boolean a3) {
    }
    public void restoreFocus() {
    }
    public emo.doors.undo.UndoableEdit addObject(emo.api.shape.DrawObject a0) {
        return null;
    }
    public emo.doors.undo.UndoableEdit deleteSelectObjects() {
        return null;
    }
}
