package emo.unit.convert;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipContent {
    public ClipContent() {
    }
    /** A length shown (centimetres) in points. */
    public static java.lang.Object fromDisplayUnit(float length) {
        return length * emo.commonkit.UnitKit.UNIT_SCALE;
    }
    /** The length as a number. */
    public static double normalize(java.lang.Object length) {
        return ((Number) length).doubleValue();
    }
    /** A length in points as shown (centimetres). */
    public static double toDisplayUnit(java.lang.Object length) {
        return ((Number) length).doubleValue() / emo.commonkit.UnitKit.UNIT_SCALE;
    }
}
