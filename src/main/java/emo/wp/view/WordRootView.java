package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordRootView implements emo.common.text.view.INode {
    private emo.wp.control.WordControl control;
    public WordRootView() {
    }
    /** The pages of the document the view shows. */
    public WordRootView(emo.wp.control.WordControl control) {
        this.control = control;
    }
    public int getChildCount() {
        return 0;
    }
    /** The first page of the view. */
    public emo.common.text.view.INode getChildView() {
        return control == null ? null : control.getPageView(0);
    }
    public emo.wp.view.Page getPage(int index) {
        return null;
    }
    /** The view's page at the index, none past the last. */
    public java.lang.Object getPageView(int index) {
        return control != null && index < control.getPageCount() ? control.getPageView(index) : null;
    }
    /** The view lays its pages out at once when asked: asked here, the layout is finished. */
    public boolean isLayoutFinished() {
        return control != null && control.getPageCount() > 0;
    }
    public boolean isReviseMode() {
        return false;
    }
    public void relayout() {
    }
}
