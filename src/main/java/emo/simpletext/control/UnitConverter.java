package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class UnitConverter {
    public static float toPixels(float length) {
        return length;
    }
}
