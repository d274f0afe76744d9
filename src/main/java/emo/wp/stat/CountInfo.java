package emo.wp.stat;

/** Document engine stand-in: only the members the app calls; see README. */
public class CountInfo {
    public CountInfo() {
    }
    public static java.lang.Object get(int a0) {
        return null;
    }
}
