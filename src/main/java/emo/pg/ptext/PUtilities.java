package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class PUtilities {
    public PUtilities() {
    }
    /** Makes the slide at index the presentation's current slide; its window shows it. */
    public static void changeSlideNo(emo.pg.model.PresentationModel model, int index) {
        model.setCurrentIndex(index);
        model.fireModelChange(new emo.model.event.change.ModelChangeEvent(model, 105));
    }
    /** The text edited on the active presentation's slide view, or the table selected there, as a text editor; else null. */
    public static emo.simpletext.editor.TextEditor getActiveEditor() {
        emo.main.MainApp app = emo.main.MainApp.getInstance();
        emo.shape.warp.EditController mediator = app == null ? null : app.getActiveMediator();
        java.lang.Object view = mediator == null ? null : mediator.getView();
        return view instanceof emo.pg.view.SlideView ? ((emo.pg.view.SlideView) view).getTextEditor() : null;
    }
    public static void updateNote(java.lang.Object pane, emo.simpletext.model.ComposeElement element) {
    }
    public static long getCaretPositionBySlideIndex(int slideIndex, emo.api.text.model.TextDocument document) {
        return 0;
    }
    public static void instantSaveTextObject(java.lang.Object object) {
    }
}
