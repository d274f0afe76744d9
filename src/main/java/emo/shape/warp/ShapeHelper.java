package emo.shape.warp;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeHelper {
    public ShapeHelper() {
    }
    public static java.lang.Object isAlignable(emo.api.shape.DrawObject[] a0) {
        return null;
    }
    public static boolean isGroup(java.lang.Object a0) {
        return false;
    }
}
