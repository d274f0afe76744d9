package emo.graphics.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class DeleteFlag {
    public static boolean isPending() {
        return false;
    }
    public static void handle(boolean a0) {
    }
}
