package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class RenderState {
    public RenderState() {
    }
    public static emo.wp.control.Instance getInstance() {
        return null;
    }
}
