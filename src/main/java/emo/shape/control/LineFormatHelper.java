package emo.shape.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class LineFormatHelper {
    public LineFormatHelper() {
    }
    public static void clearLine(emo.shape.warp.EditController a0) {
    }
    public static void resetLine(emo.shape.warp.EditController a0) {
    }
    public static void setLineStyle(emo.shape.warp.EditController a0, java.lang.Integer a1) {
    }
    public static void setLineValues(emo.shape.warp.EditController a0, int a1, int a2) {
    }
}
