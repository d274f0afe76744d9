package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class PageView {
    private int index;
    private int y;
    private int width;
    private int height;
    public PageView() {
    }
    /** A page of the view: its index, top and size in pixels at zoom 1. */
    public PageView(int index, int y, int width, int height) {
        this.index = index;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    public int getHeight() {
        return height;
    }
    public java.lang.Object getNextView() {
        return null;
    }
    public int getPageIndex() {
        return index;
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
        return width;
    }
    public int getY() {
        return y;
    }
}
