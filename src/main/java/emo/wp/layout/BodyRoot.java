package emo.wp.layout;

/** Document engine stand-in: only the members the app calls; see README. */
public class BodyRoot {
    public BodyRoot() {
    }
    public boolean isLayoutFinished() {
        return false;
    }
}
