package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class PageView {
    public PageView() {
    }
    public int getHeight() {
        return 0;
    }
    public java.lang.Object getNextView() {
        return null;
    }
    public int getPageIndex() {
        return 0;
    }
    public int getPageNumber() {
        return 0;
    }
    public java.util.List<emo.wp.view.RevisionView> getRevisionViews() {
        return null;
    }
    public java.util.List<java.lang.Integer> getShapeIndexes() {
        return null;
    }
    public int getWidth() {
        return 0;
    }
    public int getY() {
        return 0;
    }
}
