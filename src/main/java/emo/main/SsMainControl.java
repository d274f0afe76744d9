package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class SsMainControl extends emo.ss.main.SsControl {
    public SsMainControl() {
        super();
    }
    public static java.lang.Object getActiveEditor() {
        return null;
    }
    public void activateSheet(emo.core.sheet.Sheet a0) {
    }
}
