package emo.doors.options;

/** Document engine stand-in: only the members the app calls; see README. The editing options: none set. */
public class AppOptions {
    public static boolean isAutoDecimalEnabled() {
        return false;
    }
    public static int getAutoDecimalPlaces() {
        return 0;
    }
    public static boolean isInputAdjustEnabled() {
        return false;
    }
}
