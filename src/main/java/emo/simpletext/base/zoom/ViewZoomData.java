package emo.simpletext.base.zoom;

/** Document engine stand-in: only the members the app calls; see README. */
public class ViewZoomData {
    private int zoomMode;
    public ViewZoomData() {
    }
    /** The zoom of a view in the mode: 0 a percent, 1 the page's width, 2 one page, 3 two pages. */
    public ViewZoomData(int zoomMode) {
        this.zoomMode = zoomMode;
    }
    public java.lang.Object getScale() {
        return null;
    }
    public int getZoomMode() {
        return zoomMode;
    }
    public java.lang.Object getZoomPercent() {
        return null;
    }
}
