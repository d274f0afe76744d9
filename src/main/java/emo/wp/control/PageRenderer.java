package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class PageRenderer {
    private emo.wp.control.WordControl control;
    public PageRenderer() {
    }
    public PageRenderer(emo.wp.control.WordControl word) {
        control = word;
    }
    /** Draws the view's page at the index over the whole bitmap. */
    public void drawPage(android.graphics.Bitmap bitmap, int index) {
        control.drawPage(new android.graphics.Canvas(bitmap), index);
    }
}
