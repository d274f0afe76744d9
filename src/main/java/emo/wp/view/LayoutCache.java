package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class LayoutCache {
    public LayoutCache() {
    }
    public static void clear() {
    }
}
