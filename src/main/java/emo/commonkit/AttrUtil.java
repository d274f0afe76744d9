package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class AttrUtil {
    public static boolean hasValue(emo.doors.Workbook book, int shapeIndex, int attr) {
        return false;
    }
}
