package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomManager {
    public ZoomManager() {
    }
    /** The view's zoom: by a percent (zoom mode 0) or fitted to the page's width, one page or two. */
    public static emo.simpletext.base.zoom.ViewZoomData getCurrentViewZoomData(emo.wp.control.WordControl control) {
        return new emo.simpletext.base.zoom.ViewZoomData(control == null ? 0 : control.getZoomMode());
    }
    public static void setZoomData(emo.wp.control.WordControl control, java.lang.String percentText, boolean a2) {
        SheetManager.setZoomData(control, percentText);
    }
}
