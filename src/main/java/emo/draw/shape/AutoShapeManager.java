package emo.draw.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class AutoShapeManager {
    public static emo.wp.funcs.wpshape.WPShapeModel shapeModel;
    public AutoShapeManager() {
    }
}
