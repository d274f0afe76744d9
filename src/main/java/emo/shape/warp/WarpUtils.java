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
    public static float getTotalHeight(emo.api.shape.DrawObject[] a0, boolean a1) {
        return a0 == null || a0.length == 0 || a0[0].getPositionY() == null ? 0 : (Float) a0[0].getPositionY();
    }
    /** 505: the width of the selected object in points (0 for none or one of no size). */
    public static float getTotalWidth(emo.api.shape.DrawObject[] a0, boolean a1) {
        return a0 == null || a0.length == 0 || a0[0].getPositionX() == null ? 0 : (Float) a0[0].getPositionX();
    }
}
