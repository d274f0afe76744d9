package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class NormalView {
    public NormalView() {
    }
    public static void clearNoteFocus() {
    }
    public static emo.pg.view.NoteEvn getNoteEvn() {
        return null;
    }
    /** The slides' outline, which the stand-in does not show: nothing to refresh. */
    public static emo.doc.model.event.ModelChangeListener getOutlineView() {
        return new emo.doc.model.event.ModelChangeListener() {
        };
    }
    public static emo.pg.view.SlideView getSlideView() {
        return null;
    }
    public static void setEditable(boolean a0) {
    }
    public static void setSelectedSlide(java.lang.Integer a0) {
    }
    public static void showInsertPanel() {
    }
}
