package emo.doors.common;

/** Document engine stand-in: only the members the app calls; see README. */
public class DoorsConfig {
    public DoorsConfig() {
    }
    /** The user's name that the changes tracked are made under. */
    public static java.lang.Object getDefaultFormat() {
        return emo.doors.config.DocumentConfig.getValue();
    }
}
