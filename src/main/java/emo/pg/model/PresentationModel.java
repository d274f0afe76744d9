package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class PresentationModel extends emo.pg.model.PBDocument {
    public PresentationModel() {
        super();
    }
    public static void applyFill(emo.drawing.format.fill.DrawingFill a0) {
    }
    public emo.pg.model.CurrentSlide getCurrentSlide() {
        return null;
    }
    public static emo.pdf.core.Document getDocument() {
        return null;
    }
    public int getFitScale() {
        return 0;
    }
    public int getMaxZoom() {
        return 0;
    }
    public int getMinZoom() {
        return 0;
    }
    public int getPageCount() {
        return 0;
    }
    public static float getScale() {
        return 0f;
    }
    public emo.pg.model.ShowSettings getShowSettings() {
        return null;
    }
    public int getSlideIndex(emo.doc.model.ModelItem a0) {
        return 0;
    }
    public int getSlideIndex() {
        return 0;
    }
    public static emo.pg.model.SlidePane getSlidePane() {
        return null;
    }
    public com.android.b.a.j getSlideSize() {
        return null;
    }
    public int getStartNumber() {
        return 0;
    }
    public emo.doors.PropertySet getSysSheet() {
        return null;
    }
    public static void refresh() {
    }
    public void setAutoFit(boolean a0) {
    }
    public void setZoomPercent(int a0) {
    }
}
