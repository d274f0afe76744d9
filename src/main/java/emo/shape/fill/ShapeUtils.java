package emo.shape.fill;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeUtils {
    public ShapeUtils() {
    }
    public static java.lang.Object getColorData(com.android.b.a.g a0) {
        return null;
    }
    public static java.lang.Object getGradientData(com.android.b.a.g[] a0, float[] a1) {
        return null;
    }
    public static java.lang.Object getPresetColors() {
        return null;
    }
    /** 598: the preset styles offered for a shape: none, as the slide view draws none. */
    public static java.lang.Object getStandardColors() {
        return new java.util.ArrayList<com.android.b.a.e.e>();
    }
}
