package emo.system.config;

/** Document engine stand-in: only the members the app calls; see README. */
public class SystemOptions {
    public static java.lang.Object showStatusBar;
    public SystemOptions() {
    }
}
