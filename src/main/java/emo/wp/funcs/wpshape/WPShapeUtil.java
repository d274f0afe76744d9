package emo.wp.funcs.wpshape;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPShapeUtil {
    public WPShapeUtil() {
    }
    public static void removeWatermark(emo.wp.control.WordControl a0, java.lang.Object a1) {
    }
}
