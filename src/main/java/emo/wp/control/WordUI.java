package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordUI {
    private emo.wp.control.WordControl control;
    public WordUI() {
    }
    public WordUI(emo.wp.control.WordControl control) {
        this.control = control;
    }
    /** The root of the view's pages, whose child is the document view that holds them. */
    public emo.wp.view.WordRootView getRootView() {
        return control == null ? null : new emo.wp.view.WordRootView(control) {
            @Override
            public emo.common.text.view.INode getChildView() {
                return new emo.wp.view.DocumentView(control);
            }
        };
    }
    public emo.wp.view.WordRootView getLayoutManager() {
        return null;
    }
    public emo.wp.control.WordScrollBar getScrollBar() {
        return new emo.wp.control.WordScrollBar(control != null && control.getViewType() == 28 ? 9 : 0);
    }
    public void draw(android.graphics.Canvas canvas) {
    }
}
