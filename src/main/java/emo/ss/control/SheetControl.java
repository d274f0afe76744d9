package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetControl implements emo.main.ApplicationPane {
    public SheetControl() {
    }
    public SheetControl(android.app.Activity a0, emo.doors.DocumentBinder a1, java.lang.Object a2, int a3) {
    }
    public java.lang.Object getMode() {
        return null;
    }
}
