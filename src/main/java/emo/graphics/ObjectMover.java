package emo.graphics;

/**
 * Document engine stand-in: only the members the app calls; see README. Moves the objects
 * selected on a view: a slide's selected shapes, as a drag moves them (SlideView.moveSelection).
 */
public class ObjectMover {
    private final emo.api.object.EditorView view;

    public ObjectMover(emo.api.object.EditorView a0) {
        view = a0;
    }
    /** Moves the view's selected objects (a0) by a1 across and a2 down, in the slide's points. */
    public void moveObjects(emo.api.shape.DrawObject[] a0, int a1, int a2) {
        if (view instanceof emo.pg.view.SlideView) {
            ((emo.pg.view.SlideView) view).moveSelection(a1, a2);
        }
    }
}
