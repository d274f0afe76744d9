package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class DimensionUtil {
    public static float DimensionUtil;
    public static float density;
    public static float pixelScale;
    public static float scale;
    public static float unitScale;
    public DimensionUtil() {
    }
    public static java.lang.Object fromCentimeters(float a0) {
        return null;
    }
    public static float toPixels(java.lang.Object a0) {
        return 0f;
    }
}
