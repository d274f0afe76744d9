package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class RootManager {
    public RootManager() {
    }
    public static emo.wp.control.Instance getInstance() {
        return null;
    }
}
