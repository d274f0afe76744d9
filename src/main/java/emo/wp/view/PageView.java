package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class PageView implements emo.wp.view.PageView2, emo.common.text.view.INode {
    private emo.wp.control.WordControl control;
    private int index;
    private int y;
    private int width;
    private int height;
    public PageView() {
    }
    /** A page of the view: its index, top and size in pixels at zoom 1. */
    public PageView(emo.wp.control.WordControl control, int index, int y, int width, int height) {
        this.control = control;
        this.index = index;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    public int getHeight() {
        return height;
    }
    /** The view's next page, none after the last. */
    public emo.common.text.view.INode getNextView() {
        return control != null && index + 1 < control.getPageCount() ? control.getPageView(index + 1) : null;
    }
    public int getPageIndex() {
        return index;
    }
    /** The page's number, from 1. */
    public int getPageNumber() {
        return index + 1;
    }
    /** The tracked changes that start on the page. */
    public java.util.List<emo.wp.view.RevisionView> getRevisionViews() {
        return control == null ? java.util.Collections.emptyList() : control.revisions(index);
    }
    public java.util.List<java.lang.Integer> getShapeIndexes() {
        return null;
    }
    public int getWidth() {
        return width;
    }
    public int getY() {
        return y;
    }
}
