package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordRootView {
    public WordRootView() {
    }
    public int getChildCount() {
        return 0;
    }
    public emo.common.text.view.INode getChildView() {
        return null;
    }
    public emo.wp.view.Page getPage(int a0) {
        return null;
    }
    public java.lang.Object getPageView(int a0) {
        return null;
    }
    public boolean isLayoutFinished() {
        return false;
    }
    public boolean isReviseMode() {
        return false;
    }
    public void relayout() {
    }
}
