package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomScroller {
    public ZoomScroller() {
    }
    public static void scrollTo(emo.wp.view.WordRootView a0, emo.wp.view.PageView a1, java.lang.Object a2, int a3, int a4, java.lang.Object a5, int a6, java.lang.Object a7) {
    }
}
