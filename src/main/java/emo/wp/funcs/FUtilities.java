package emo.wp.funcs;

/** Document engine stand-in: only the members the app calls; see README. */
public class FUtilities {
    public FUtilities() {
    }
    public static boolean existHandler(int type, java.lang.Object document) {
        return false;
    }
}
