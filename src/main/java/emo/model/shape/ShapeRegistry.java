package emo.model.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeRegistry {
    /** The shape model of the selected objects: the one the window's shape queries read (AutoShapeManager's). */
    public static java.lang.Object currentModel = emo.draw.shape.AutoShapeManager.shapeModel;
    public ShapeRegistry() {
    }
}
