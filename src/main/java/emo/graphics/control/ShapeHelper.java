package emo.graphics.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeHelper {
    public ShapeHelper() {
    }
    public static emo.api.shape.DrawObject getRealShape(emo.api.shape.DrawObject object) {
        return null;
    }
}
