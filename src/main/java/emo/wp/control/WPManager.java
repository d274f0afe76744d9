package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPManager {
    public WPManager() {
    }
    public static java.lang.Object getIRoot2(java.lang.Object a0, int a1) {
        return null;
    }
}
