package emo.draw.layout.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class ViewRootNode {
    public ViewRootNode() {
    }
    public float getY() {
        return 0f;
    }
}
