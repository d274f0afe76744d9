package emo.graphics;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ObjectView {
    default emo.model.shape.DrawObject[] getCurrentObjects() {
        return null;
    }
}
