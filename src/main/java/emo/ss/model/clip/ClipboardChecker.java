package emo.ss.model.clip;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipboardChecker {
    public ClipboardChecker() {
    }
    public static void check() {
    }
}
