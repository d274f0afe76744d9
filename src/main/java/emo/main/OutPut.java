package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class OutPut {
    public OutPut() {
    }
    public static boolean isRecycled() {
        return false;
    }
    public static void recycle() {
    }
}
