package emo.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectView extends emo.wp.funcs.wpshape.WPShapeModel {
    public ObjectView() {
        super();
    }
    /**
     * The state of a view's shapes changed (a ShapeEvent; Word's view after a chart's settings): the
     * mediator of a text editor's view is told (fireChangeEvent), so the view shows its objects anew
     * and the document counts as changed.
     */
    public static void fireStateChangeEvent(java.lang.Object event) {
        java.lang.Object view = event instanceof emo.graphics.ShapeEvent ? ((emo.graphics.ShapeEvent) event).getView() : null;
        if (view instanceof emo.simpletext.editor.TextEditor) {
            ((emo.simpletext.editor.TextEditor) view).getMediator().fireChangeEvent(((emo.graphics.ShapeEvent) event).getObjects(), ((emo.graphics.ShapeEvent) event).getType());
        }
    }
    public emo.api.shape.DrawObject[] getCurrentObjects() {
        return null;
    }
    public void requestFocus() {
    }
}
