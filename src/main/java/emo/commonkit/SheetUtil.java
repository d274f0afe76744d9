/*
 * Setters for the lock-aspect, wrap-text, shadow and four inset flags of a style row; each takes a
 * workbook, a style row, an attrs int and a new value, and returns attrs exactly as given.
 */
package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetUtil {
    /**
     * The result is attrs itself, so a caller that stores it keeps the attributes it had; book,
     * styleRow and lockAspect are not read.
     */
    public static int setLockAspect(emo.doors.Workbook book, int styleRow, int attrs, boolean lockAspect) {
        return attrs;
    }
    public static int setWrapText(emo.doors.Workbook book, int styleRow, int attrs, boolean wrapText) {
        return attrs;
    }
    public static int setShadow(emo.doors.Workbook book, int styleRow, int attrs, boolean shadow) {
        return attrs;
    }
    /**
     * Like the other setters, each inset setter returns attrs unchanged for any inset, zero or
     * negative included.
     */
    public static int setLeftInset(emo.doors.Workbook book, int styleRow, int attrs, float inset) {
        return attrs;
    }
    public static int setRightInset(emo.doors.Workbook book, int styleRow, int attrs, float inset) {
        return attrs;
    }
    public static int setTopInset(emo.doors.Workbook book, int styleRow, int attrs, float inset) {
        return attrs;
    }
    public static int setBottomInset(emo.doors.Workbook book, int styleRow, int attrs, float inset) {
        return attrs;
    }
}
