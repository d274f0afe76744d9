package emo.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class StateEventFactory {
    public StateEventFactory() {
    }
    public static java.lang.Object create(java.lang.Object view, java.lang.Object a1, boolean a2, int a3) {
        return null;
    }
}
