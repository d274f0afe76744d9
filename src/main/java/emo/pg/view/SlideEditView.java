package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. */
public interface SlideEditView extends emo.api.object.EditorView {
    default emo.api.shape.DrawObject getEditObject() {
        return null;
    }
}
