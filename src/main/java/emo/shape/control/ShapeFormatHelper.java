package emo.shape.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeFormatHelper {
    public ShapeFormatHelper() {
    }
    public static void clearFormat(emo.shape.warp.EditController a0) {
    }
    public static void setFormatColor(emo.shape.warp.EditController a0, java.lang.Integer a1) {
    }
    public static void setFormatDirection(emo.shape.warp.EditController a0, java.lang.Integer a1) {
    }
    public static void setFormatEnabled(emo.shape.warp.EditController a0, java.lang.Boolean a1) {
    }
    public static void setFormatLevel(emo.shape.warp.EditController a0, java.lang.Integer a1) {
    }
    public static void setFormatOffset(emo.shape.warp.EditController a0, java.lang.Integer a1) {
    }
    public static void setFormatStyle(emo.shape.warp.EditController a0, java.lang.Integer a1) {
    }
    public static void setFormatType(emo.shape.warp.EditController a0, java.lang.Integer a1) {
    }
    public static void setFormatValue(emo.shape.warp.EditController a0, int a1, java.lang.Float a2) {
    }
    public static void setFormatValues(emo.shape.warp.EditController a0, java.lang.Object a1, int a2) {
    }
}
