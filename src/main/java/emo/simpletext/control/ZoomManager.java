package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomManager {
    public ZoomManager() {
    }
    /** The view's zoom: the Word view zooms by a percent only (zoom mode 0), not to fit pages. */
    public static emo.simpletext.base.zoom.ViewZoomData getCurrentViewZoomData(emo.wp.control.WordControl a0) {
        return new emo.simpletext.base.zoom.ViewZoomData();
    }
    public static void setZoomData(emo.wp.control.WordControl a0, java.lang.String a1, boolean a2) {
        SheetManager.setZoomData(a0, a1);
    }
}
