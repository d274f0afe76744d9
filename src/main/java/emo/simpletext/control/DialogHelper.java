package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class DialogHelper {
    public DialogHelper() {
    }
    public static void initWatermarkDlg(emo.wp.control.WordControl a0, java.util.List a1) {
    }
}
