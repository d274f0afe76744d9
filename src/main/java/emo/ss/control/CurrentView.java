package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class CurrentView {
    public CurrentView() {
    }
    public static void fireStateChangeEvent(java.lang.Object event) {
    }
    public static java.lang.Object getCurrentObjects() {
        return null;
    }
}
