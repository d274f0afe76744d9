package emo.ebeans;

/** Document engine stand-in: only the members the app calls; see README. */
public class Settings {
    public static final int Settings = 1001;
    public static final int deviceType = 1004;
    public Settings() {
    }
}
