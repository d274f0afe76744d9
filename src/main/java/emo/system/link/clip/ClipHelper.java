package emo.system.link.clip;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipHelper {
    public ClipHelper() {
    }
    public static void handle(emo.system.link.ClipData2 clip) {
    }
}
