package emo.shape.warp;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeHelper {
    public ShapeHelper() {
    }
    /** 507: whether the selected objects' width and height can be set: a shape of a size is selected. */
    public static java.lang.Object isAlignable(emo.api.shape.DrawObject[] objects) {
        return objects != null && objects.length > 0 && objects[0].getPositionX() != null;
    }
    public static boolean isGroup(java.lang.Object object) {
        return false;
    }
}
