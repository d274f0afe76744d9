package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideRenderer {
    public SlideRenderer() {
    }
    public static void drawSlide(android.graphics.Bitmap a0, emo.pg.model.PresentationModel a1, int a2) {
    }
    public static void exportSlide(java.lang.Object a0, int a1, int a2, com.android.b.a.e.e a3, java.lang.String a4) {
    }
}
