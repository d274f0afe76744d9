package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomScroller {
    public ZoomScroller() {
    }
    public static void scrollTo(emo.wp.view.WordRootView rootView, emo.wp.view.PageView page, java.lang.Object pageSpace, int scrollX, int scrollY, java.lang.Object zoomPercent, int zoomMode, java.lang.Object scale) {
    }
}
