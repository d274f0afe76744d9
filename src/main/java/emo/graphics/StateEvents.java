package emo.graphics;

/** Document engine stand-in: only the members the app calls; see README. */
public class StateEvents {
    public static java.lang.Object create(java.lang.Object view, emo.api.shape.DrawObject[] objects, boolean a2) {
        return null;
    }
    public static java.lang.Object createTyped(java.lang.Object view, java.lang.Object objects, boolean a2, int type) {
        return null;
    }
}
