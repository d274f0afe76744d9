package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPManager {
    public WPManager() {
    }
    /** The layout root (type 10) of the document when the window's Word view shows it. */
    public static java.lang.Object getIRoot2(java.lang.Object document, int type) {
        emo.main.ApplicationPane pane = emo.main.MainApp.getInstance().getApplicationPane();
        if (type == 10 && pane instanceof WordPane && ((WordPane) pane).getEditorView() instanceof WordControl
                && ((WordControl) ((WordPane) pane).getEditorView()).getDocument() == document) {
            return new emo.api.text.view.ViewRootNode((WordControl) ((WordPane) pane).getEditorView());
        }
        return null;
    }
}
