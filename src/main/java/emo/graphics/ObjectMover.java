package emo.graphics;

/**
 * Document engine stand-in: only the members the app calls; see README. Moves the objects
 * selected on a view: a slide's selected shapes, as a drag moves them (SlideView.moveSelection).
 */
public class ObjectMover {
    private final emo.api.object.EditorView view;

    public ObjectMover(emo.api.object.EditorView editorView) {
        view = editorView;
    }
    /** Moves the view's selected objects by dx across and dy down, in the slide's points. */
    public void moveObjects(emo.api.shape.DrawObject[] objects, int dx, int dy) {
        if (view instanceof emo.pg.view.SlideView) {
            ((emo.pg.view.SlideView) view).moveSelection(dx, dy);
        }
    }
}
