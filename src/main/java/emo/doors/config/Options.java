package emo.doors.config;

/** Document engine stand-in: only the members the app calls; see README. */
public class Options {
    public static boolean isLayoutPromptEnabled() {
        return false;
    }
}
