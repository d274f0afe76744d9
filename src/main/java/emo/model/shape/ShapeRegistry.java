package emo.model.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeRegistry {
    public static java.lang.Object currentModel;
    public ShapeRegistry() {
    }
}
