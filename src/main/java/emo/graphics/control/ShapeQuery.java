package emo.graphics.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeQuery {
    public ShapeQuery() {
    }
    public static boolean isLockedShape(emo.api.shape.DrawObject object) {
        return false;
    }
    public static boolean isOleObject(emo.api.shape.DrawObject object) {
        return false;
    }
}
