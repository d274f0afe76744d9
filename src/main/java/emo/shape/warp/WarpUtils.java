package emo.shape.warp;

/** Document engine stand-in: only the members the app calls; see README. */
public class WarpUtils {
    public WarpUtils() {
    }
    /** 20: the selected object's turn in whole degrees (see {@link ArrayModel#rotation}). */
    public static java.lang.Object getSelectionInfo(java.lang.Object a0) {
        return ArrayModel.rotation();
    }
    /** 506: the height of the selected object in points (0 for none or one of no size). */
    public static float getTotalHeight(emo.api.shape.DrawObject[] objects, boolean a1) {
        return objects == null || objects.length == 0 || objects[0].getPositionY() == null ? 0 : (Float) objects[0].getPositionY();
    }
    /** 505: the width of the selected object in points (0 for none or one of no size). */
    public static float getTotalWidth(emo.api.shape.DrawObject[] objects, boolean a1) {
        return objects == null || objects.length == 0 || objects[0].getPositionX() == null ? 0 : (Float) objects[0].getPositionX();
    }
}
