package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class PageRenderer {
    public PageRenderer() {
    }
    public PageRenderer(emo.wp.control.WordControl a0) {
    }
    public void drawPage(android.graphics.Bitmap a0, int a1) {
    }
}
