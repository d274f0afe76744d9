package emo.ss.model.policy;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipboardChecker {
    public ClipboardChecker() {
    }
    public static boolean isAllowed(android.content.Context a0, int a1) {
        return false;
    }
    /** Whether the clipboard holds data of the kind: slides (0) copied in the slide list. */
    public static boolean hasData(android.content.Context a0, int a1) {
        return a1 == 0 && emo.pg.copy.SlideCopier.getInstance().hasSlides();
    }
}
