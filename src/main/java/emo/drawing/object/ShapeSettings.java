package emo.drawing.object;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeSettings {
    public static emo.drawing.object.ShapeSettings DEFAULT;
    public ShapeSettings() {
    }
    /** 569: whether the selected object is a picture, which crops. */
    public static boolean canClipPicture() {
        return emo.shape.warp.ArrayModel.pictureSelected();
    }
}
