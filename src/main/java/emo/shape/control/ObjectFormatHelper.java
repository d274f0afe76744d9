package emo.shape.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectFormatHelper {
    public ObjectFormatHelper() {
    }
    public static void applyFormat(emo.shape.warp.EditController a0, java.lang.Object a1) {
    }
    public static void applyToObjects(emo.shape.warp.EditController a0, java.lang.Object a1, java.lang.Integer a2) {
    }
    public static void applyValueToObjects(emo.shape.warp.EditController a0, java.lang.Object a1, java.lang.Integer a2) {
    }
}
