package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class Instance {
    public Instance() {
    }
    public static void disposeSheetTable() {
    }
    public static float getCurrentViweZoom(emo.wp.control.WordControl a0) {
        return 0f;
    }
    public static emo.core.text.view.ViewRoot getIRoot(java.lang.Object a0, int a1) {
        return null;
    }
    public static void paste(emo.pg.model.PresentationModel a0) {
    }
    public static void setRendering(boolean a0) {
    }
}
