package emo.wp.layout;

/** Document engine stand-in: only the members the app calls; see README. The pages' root of a Word window. */
public class BodyRoot extends emo.wp.view.WordRootView {
    public BodyRoot() {
    }
    public BodyRoot(emo.wp.control.WordControl control) {
        super(control);
    }
}
