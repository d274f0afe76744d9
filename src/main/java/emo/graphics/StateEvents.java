package emo.graphics;

/** Document engine stand-in: only the members the app calls; see README. */
public class StateEvents {
    public static java.lang.Object create(java.lang.Object a0, emo.api.shape.DrawObject[] a1, boolean a2) {
        return null;
    }
    public static java.lang.Object createTyped(java.lang.Object a0, java.lang.Object a1, boolean a2, int a3) {
        return null;
    }
}
