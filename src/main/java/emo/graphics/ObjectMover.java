package emo.graphics;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectMover {
    public ObjectMover(emo.api.object.EditorView a0) {
    }
    public void moveObjects(emo.api.shape.DrawObject[] a0, int a1, int a2) {
    }
}
