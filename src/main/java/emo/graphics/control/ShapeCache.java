package emo.graphics.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeCache {
    public ShapeCache() {
    }
    public static void clear() {
    }
}
