package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class Instance {
    public Instance() {
    }
    public static void disposeSheetTable() {
    }
    public static float getCurrentViweZoom(emo.wp.control.WordControl word) {
        return 0f;
    }
    /** Root 10 of a document: the pages of the window's view that shows it. */
    public static emo.core.text.view.ViewRoot getIRoot(java.lang.Object document, int type) {
        android.view.View pane = emo.main.MainApp.getInstance().getActivePane();
        if (type == 10 && pane instanceof WordControl && ((WordControl) pane).getDocument() == document) {
            return new emo.core.text.view.ViewRootNode((WordControl) pane);
        }
        return null;
    }
    public static void paste(emo.pg.model.PresentationModel model) {
    }
    public static void setRendering(boolean rendering) {
    }
}
