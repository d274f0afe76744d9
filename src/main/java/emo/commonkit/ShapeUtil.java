package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeUtil {
    public ShapeUtil() {
    }
    public static emo.commonkit.ToViewShape toViewShape(java.lang.Object a0, double a1, double a2, java.lang.Object a3) {
        return null;
    }
}
