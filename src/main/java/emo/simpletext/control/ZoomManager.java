package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomManager {
    public ZoomManager() {
    }
    /** The view's zoom: by a percent (zoom mode 0) or fitted to the page's width, one page or two. */
    public static emo.simpletext.base.zoom.ViewZoomData getCurrentViewZoomData(emo.wp.control.WordControl a0) {
        return new emo.simpletext.base.zoom.ViewZoomData(a0 == null ? 0 : a0.getZoomMode());
    }
    public static void setZoomData(emo.wp.control.WordControl a0, java.lang.String a1, boolean a2) {
        SheetManager.setZoomData(a0, a1);
    }
}
