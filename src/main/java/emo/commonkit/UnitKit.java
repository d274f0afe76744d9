package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class UnitKit {
    /** A shape's lengths are points; the menus show them in centimetres: points in a centimetre. */
    public static final float UNIT_SCALE = 72 / 2.54f;
    public static final int UnitKit = 1000;
    public UnitKit() {
    }
}
