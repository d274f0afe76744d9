package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordUI {
    public WordUI() {
    }
    public emo.wp.view.WordRootView getRootView() {
        return null;
    }
    public emo.wp.view.WordRootView getLayoutManager() {
        return null;
    }
    public emo.wp.control.WordScrollBar getScrollBar() {
        return null;
    }
    public void draw(android.graphics.Canvas a0) {
    }
}
