package emo.doors.common;

/** Document engine stand-in: only the members the app calls; see README. */
public class DoorsConfig {
    public DoorsConfig() {
    }
    public static java.lang.Object getDefaultFormat() {
        return null;
    }
}
