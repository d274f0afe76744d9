package emo.shape.warp;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditController extends emo.wp.funcs.wpshape.WPShapeMediator implements emo.api.shape.Mediator, emo.graphics.control.MainMediator {
    public EditController() {
        super();
    }
    public void addNewShape(int a0, int a1, int a2) {
    }
    public static void attach(emo.doors.DocumentBinder binder) {
    }
    public void copy(emo.api.shape.DrawObject object) {
    }
    /** Cuts the object: copies it (copy) and deletes it (delete). */
    public void cut(emo.api.shape.DrawObject object) {
        copy(object);
        delete(object);
    }
    /**
     * Puts a copied object on the app's clipboard, as Word's copy puts its text: a clip over the
     * document (of the file type fileType: 27 a workbook, 28 a Word document, 29 a presentation) that
     * holds the object alone, marked as one object's (ClipBoard.applyFormat).
     */
    protected static void putClip(int fileType, java.lang.Object document) {
        emo.system.link.ClipData2 clip = emo.system.link.ClipBoard.newContent(new emo.doors.DocumentBinder(null, fileType, document));
        clip.setContent(new emo.shape.content.ContentObject());
        clip.setFormat(0);
        clip.setSelected(true);
        emo.system.link.ClipBoard.applyFormat(clip, new emo.shape.model.DrawObject[] {new emo.shape.model.DrawObject()});
        emo.system.link.ClipBoard.setContent(clip, false);
    }
    /** The document of the object on the app's clipboard (putClip) where it is of the active window's kind (MainApp.getAppType), else null. */
    public static java.lang.Object clipped() {
        emo.system.link.ClipData2 clip = emo.system.link.ClipBoard.getContent(0);
        emo.doors.DocumentBinder document = clip == null || emo.system.link.ClipBoard.getContentKind(clip) < 0 ? null : clip.getDocument();
        return document != null && emo.main.MainApp.getInstance() != null
                && emo.core.io.DocumentLoader.kindOf(document.getFileType()) == emo.main.MainApp.getInstance().getAppType() ? document.getSource() : null;
    }
    public void stopEditingView() {
    }
    public void deSelectAll() {
    }
    public void delete(emo.api.shape.DrawObject object) {
    }
    /** The chart whose data range is being chosen (555), or null. */
    private emo.chart.control.VChart choosing;
    /**
     * 555, 557: start true starts choosing the data range of the selected chart; false ends it: with
     * the range (as the Select data bar gives it) the chart's series take its rows (seriesType 1) or
     * columns (ChartControl.setDataRange), and the sheet is drawn again and counts as changed
     * (fireChangeEvent: the sheet's mediator keeps the edit for Undo);
     * without one (557) the chart stays.
     */
    public void editChartDataSource(java.lang.Object start, int seriesType, java.lang.Object range) {
        emo.chart.control.VChart chart = choosing;
        choosing = Boolean.TRUE.equals(start) ? emo.chart.control.ChartCommage.getActiveVChart() : null;
        if (!Boolean.TRUE.equals(start) && chart != null && range != null && emo.chart.control.ChartControl.setDataRange(chart.getChart(), range.toString(), seriesType == 1)) {
            fireChangeEvent(null, 0);
        }
    }
    /** Whether a chart's data range is being chosen (555). */
    public boolean isChoosingChartData() {
        return choosing != null;
    }
    /** An object changed: the document is to be saved (the views' mediators also show it). */
    public void fireChangeEvent(java.lang.Object source, int a1) {
        emo.main.MainApp.getInstance().updateUndo(true);
    }
    public void formatAutoShapeWidthAndHeight(float width, float height) {
    }
    public void formatAutoShapeWidth_Height(boolean isWidth, float length) {
    }
    public static java.lang.Object getEncoding() {
        return null;
    }
    /**
     * 376: the multiple selection's list: each object the view lists (listedObjects) as {its
     * object, its name, whether it is locked}, then {none, false}; null where it lists none.
     */
    public java.lang.Object getObjectData() {
        java.util.List<Object[]> objects = listedObjects();
        if (objects == null) {
            return null;
        }
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (Object[] each : objects) {
            emo.api.shape.DrawObject object = new emo.api.shape.DrawObject((org.w3c.dom.Element) each[0]);
            list.add(new Object[] {object, each[1], object.isLocked()});
        }
        list.add(new Object[] {null, false});
        return list;
    }
    /** The objects the multiple selection lists, each as {its element in the document's XML, its name}, in the view's order; null for none. */
    public java.util.List<Object[]> listedObjects() {
        return null;
    }
    /** Selects the object at the place among listedObjects, which the window shows. */
    public void selectListed(int index) {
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
    public void method_flip(int flipType) {
    }
    public void method_rotate(float angle) {
    }
    /** 377: the first of the listed objects that is locked (371, the ones picked) is selected; the document counts as changed where they changed (changed). */
    public void okForMultObjects(emo.api.shape.DrawObject object, java.lang.Boolean changed) {
        java.util.List<Object[]> objects = listedObjects();
        for (int i = 0; objects != null && i < objects.size(); i++) {
            if (new emo.api.shape.DrawObject((org.w3c.dom.Element) objects.get(i)[0]).isLocked()) {
                selectListed(i);
                break;
            }
        }
        if (Boolean.TRUE.equals(changed)) {
            fireChangeEvent(null, 0);
        }
    }
    public void paste(emo.api.shape.DrawObject object) {
    }
    public static void setFile(java.io.File file) {
    }
    public void setShapeFillAlpha(java.lang.Integer alpha) {
    }
    public void setShapeFillColor(java.lang.Integer fillColor) {
    }
    /** Fills the selected shape in the colour (the fill's transparency is not kept). */
    public void setShapeFillColorAndAlpha(int fillColor, int alpha) {
        setShapeFillColor(fillColor);
    }
    public void setShapeHasLine(java.lang.Boolean hasLine) {
    }
    public void setShapeLineColor(java.lang.Integer lineColor) {
    }
    public void setShapeLineDash(java.lang.Integer dash) {
    }
    public void setShapeLineWidth(java.lang.Float lineWidth) {
    }
    public void stopRubberWindow() {
    }
    public void stopRubberWindow(boolean a0) {
    }
    public void deSelectAll(boolean a0) {
    }
    public void select(emo.api.shape.DrawObject object, boolean a1, boolean a2) {
    }
    public void select(emo.api.shape.DrawObject object, boolean a1, boolean a2, boolean a3) {
    }
    public void restoreFocus() {
    }
    public emo.doors.undo.UndoableEdit addObject(emo.api.shape.DrawObject object) {
        return null;
    }
    public emo.doors.undo.UndoableEdit deleteSelectObjects() {
        return null;
    }
}
