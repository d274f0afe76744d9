package emo.shape.warp;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectUtil {
    public ObjectUtil() {
    }
    public static boolean canRotate(emo.api.shape.DrawObject a0, java.lang.Object a1) {
        return false;
    }
    public static boolean isCopyable(emo.api.shape.DrawObject a0) {
        return false;
    }
    public static void copyLinks(emo.api.shape.DrawObject[] a0, emo.api.shape.DrawObject[] a1) {
    }
    public static emo.api.shape.DrawObject[] expandGroups(emo.api.shape.DrawObject[] a0) {
        return a0;
    }
}
