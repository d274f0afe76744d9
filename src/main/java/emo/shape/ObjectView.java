package emo.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectView extends emo.wp.funcs.wpshape.WPShapeModel {
    public ObjectView() {
        super();
    }
    public static void fireStateChangeEvent(java.lang.Object a0) {
    }
    public emo.api.shape.DrawObject[] getCurrentObjects() {
        return null;
    }
    public void requestFocus() {
    }
}
