package emo.graphics.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeTypes {
    public ShapeTypes() {
    }
    public static boolean isPictureType(java.lang.Object type) {
        return false;
    }
}
