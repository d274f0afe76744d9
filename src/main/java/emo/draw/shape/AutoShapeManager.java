package emo.draw.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class AutoShapeManager {
    /** The shape model the window's shape queries read: the selected shape's. */
    public static emo.wp.funcs.wpshape.WPShapeModel shapeModel = new emo.wp.funcs.wpshape.WPShapeModel();
    public AutoShapeManager() {
    }
    public void update(int[] a0, emo.shape.warp.ArrayModel arrayModel) {
    }
}
