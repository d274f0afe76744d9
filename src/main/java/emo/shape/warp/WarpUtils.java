package emo.shape.warp;

/** Document engine stand-in: only the members the app calls; see README. */
public class WarpUtils {
    public WarpUtils() {
    }
    public static java.lang.Object getSelectionInfo(java.lang.Object a0) {
        return null;
    }
    public static int getTotalHeight(emo.api.shape.DrawObject[] a0, boolean a1) {
        return 0;
    }
    public static int getTotalWidth(emo.api.shape.DrawObject[] a0, boolean a1) {
        return 0;
    }
}
