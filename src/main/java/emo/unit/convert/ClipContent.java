package emo.unit.convert;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipContent {
    public ClipContent() {
    }
    public static java.lang.Object fromDisplayUnit(float a0) {
        return null;
    }
    public static double normalize(java.lang.Object a0) {
        return 0d;
    }
    public static double toDisplayUnit(java.lang.Object a0) {
        return 0d;
    }
}
