package emo.api.object;

/** Document engine stand-in: only the members the app calls; see README. */
public interface EditorView extends emo.api.shape.ShapeView {
    default emo.pg.view.SlideMediator getMediator() {
        return null;
    }
}
