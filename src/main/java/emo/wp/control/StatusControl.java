package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class StatusControl {
    public StatusControl() {
    }
    public static void update(boolean a0, emo.wp.control.WordControl a1) {
    }
}
