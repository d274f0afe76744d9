package emo.ink;

/** Document engine stand-in: only the members the app calls; see README. */
public class InkUtility {
    public InkUtility() {
    }
    public static void release() {
    }
}
