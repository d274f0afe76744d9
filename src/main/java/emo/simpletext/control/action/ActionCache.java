package emo.simpletext.control.action;

/** Document engine stand-in: only the members the app calls; see README. */
public class ActionCache {
    public ActionCache() {
    }
    public static void clear() {
    }
}
