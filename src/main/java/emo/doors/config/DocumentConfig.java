package emo.doors.config;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentConfig {
    public DocumentConfig() {
    }
    public static void setValue(java.lang.String a0) {
    }
}
