package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class AttrUtil {
    public static boolean hasValue(emo.doors.Workbook a0, int a1, int a2) {
        return false;
    }
}
