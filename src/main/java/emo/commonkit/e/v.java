package emo.commonkit.e;

/** Document engine stand-in: only the members the app calls; see README. */
public class v {
    public v() {
    }
    public static boolean c() {
        return false;
    }
    public static boolean g() {
        return false;
    }
}
