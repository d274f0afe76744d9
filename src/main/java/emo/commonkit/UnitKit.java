package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class UnitKit {
    public static final int UNIT_SCALE = 1002;
    public static final int UnitKit = 1000;
    public UnitKit() {
    }
}
