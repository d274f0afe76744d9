package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetUtil {
    public static int setLockAspect(emo.doors.Workbook a0, int a1, int a2, boolean a3) {
        return a2;
    }
    public static int setWrapText(emo.doors.Workbook a0, int a1, int a2, boolean a3) {
        return a2;
    }
    public static int setShadow(emo.doors.Workbook a0, int a1, int a2, boolean a3) {
        return a2;
    }
    public static int setLeftInset(emo.doors.Workbook a0, int a1, int a2, float a3) {
        return a2;
    }
    public static int setRightInset(emo.doors.Workbook a0, int a1, int a2, float a3) {
        return a2;
    }
    public static int setTopInset(emo.doors.Workbook a0, int a1, int a2, float a3) {
        return a2;
    }
    public static int setBottomInset(emo.doors.Workbook a0, int a1, int a2, float a3) {
        return a2;
    }
}
