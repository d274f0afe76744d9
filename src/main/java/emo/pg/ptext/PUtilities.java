package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class PUtilities {
    public PUtilities() {
    }
    /** Makes slide a1 the presentation's current slide; its window shows it. */
    public static void changeSlideNo(emo.pg.model.PresentationModel a0, int a1) {
        a0.setCurrentIndex(a1);
        a0.fireModelChange(new emo.model.event.change.ModelChangeEvent(a0, 105));
    }
    /** The text edited on the active presentation's slide view, or the table selected there, as a text editor; else null. */
    public static emo.simpletext.editor.TextEditor getActiveEditor() {
        emo.main.MainApp app = emo.main.MainApp.getInstance();
        emo.shape.warp.EditController mediator = app == null ? null : app.getActiveMediator();
        java.lang.Object view = mediator == null ? null : mediator.getView();
        return view instanceof emo.pg.view.SlideView ? ((emo.pg.view.SlideView) view).getTextEditor() : null;
    }
    public static void updateNote(java.lang.Object a0, emo.simpletext.model.ComposeElement a1) {
    }
    public static long getCaretPositionBySlideIndex(int a0, emo.api.text.model.TextDocument a1) {
        return 0;
    }
    public static void instantSaveTextObject(java.lang.Object a0) {
    }
}
