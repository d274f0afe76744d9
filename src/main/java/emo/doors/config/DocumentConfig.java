package emo.doors.config;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentConfig {
    /** The user's name, the author of the changes tracked. */
    private static String value;

    public DocumentConfig() {
    }
    public static void setValue(java.lang.String newValue) {
        value = newValue;
    }
    public static java.lang.String getValue() {
        return value;
    }
}
