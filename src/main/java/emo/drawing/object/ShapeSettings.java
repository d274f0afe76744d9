package emo.drawing.object;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeSettings {
    public static emo.drawing.object.ShapeSettings DEFAULT;
    public ShapeSettings() {
    }
    public static boolean canClipPicture() {
        return false;
    }
}
