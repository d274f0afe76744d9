package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditCheck {
    public EditCheck() {
    }
    public static void afterUndo(emo.wp.control.WordControl a0, emo.simpletext.base.zoom.ViewZoomData a1, boolean a2) {
    }
    public static boolean canModify(emo.wp.control.WordControl a0) {
        return false;
    }
}
