package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorCache {
    public EditorCache() {
    }
    public static void clear() {
    }
}
