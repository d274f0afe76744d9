package emo.core.io;

/**
 * Document engine stand-in: only the members the app calls; see README. Writes a document's POI
 * model (a workbook, a slide show, a Word document) to the file with POI.
 */
public class FileSaver {
    public FileSaver() {
    }
    public void begin() {
    }
    public void dispose() {
    }
    public void end() {
    }
    /**
     * Writes the model of a WorkbookModel, a PresentationModel or a Word document to the file,
     * making its folder if missing (the app saves a cloud copy into a folder nothing else makes).
     */
    public boolean save(java.lang.Object document, java.io.File file, java.lang.String path) {
        java.lang.Object source = document instanceof emo.model.book.WorkbookModel
                ? ((emo.model.book.WorkbookModel) document).getParent().getSource()
                : document instanceof emo.pg.model.PresentationModel
                ? ((emo.pg.model.PresentationModel) document).getPoiSlideShow()
                : ((emo.wp.model.WPDocument) document).getSysSheet().getBinder().getSource();
        keepInk(document);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            if (source instanceof org.apache.poi.ooxml.POIXMLDocument) {
                ((org.apache.poi.ooxml.POIXMLDocument) source).write(out);
            } else {
                ((org.apache.poi.POIDocument) source).write(out);
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
    /** The ink strokes drawn in sign mode go into the model of the sheets, the slides or the Word document the window shows. */
    private static void keepInk(java.lang.Object document) {
        emo.main.MainApp app = emo.main.MainApp.getInstance();
        if (document instanceof emo.model.book.WorkbookModel && app != null && app.getActiveTable() != null && app.getActiveTable().getModel() == document) {
            app.getActiveTable().keepInk();
        } else if (document instanceof emo.pg.model.PresentationModel && !(document instanceof emo.model.book.WorkbookModel)
                && app != null && app.getPptSlideView() != null) {
            ((emo.pg.model.PresentationModel) document).keepInk((float) app.getPptSlideView().getViewScale());
        }
        emo.main.ApplicationPane pane = app == null ? null : app.getApplicationPane();
        if (pane instanceof emo.wp.control.WordPane && ((emo.wp.control.WordPane) pane).getEditorView() instanceof emo.wp.control.WordControl
                && ((emo.wp.control.WordControl) ((emo.wp.control.WordPane) pane).getEditorView()).getDocument() == document) {
            ((emo.wp.control.WordControl) ((emo.wp.control.WordPane) pane).getEditorView()).keepInk();
        }
    }
}
