package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ModelCache {
    public ModelCache() {
    }
    public static void clear() {
    }
}
