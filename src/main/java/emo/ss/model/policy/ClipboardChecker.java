package emo.ss.model.policy;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipboardChecker {
    public ClipboardChecker() {
    }
    public static boolean isAllowed(android.content.Context a0, int a1) {
        return false;
    }
}
