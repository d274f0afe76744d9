package emo.core;

/** Document engine stand-in: only the members the app calls; see README. */
public class ModelLookup {
    public ModelLookup() {
    }
    public static emo.ss.control.Model getModel(java.lang.Object a0) {
        return null;
    }
}
