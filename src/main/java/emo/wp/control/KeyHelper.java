package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class KeyHelper {
    public static boolean isCtrlPressed(android.view.KeyEvent event) {
        return event.isCtrlPressed();
    }
}
