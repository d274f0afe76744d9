package emo.pg.model;

/**
 * Document engine stand-in: only the members the app calls; see README. A presentation: the slide
 * show Apache POI read (an XMLSlideShow or HSLFSlideShow) and the part of the binder it comes from.
 */
public class PresentationModel extends emo.pg.model.PBDocument {
    private org.apache.poi.sl.usermodel.SlideShow<?, ?> slideShow;
    private emo.doors.PropertySet sysSheet;
    private int currentIndex;
    private final java.util.Map<Object, emo.pg.model.CurrentSlide> slides = new java.util.IdentityHashMap<>();

    public PresentationModel() {
        super();
    }
    public PresentationModel(org.apache.poi.sl.usermodel.SlideShow<?, ?> slideShow) {
        this.slideShow = slideShow;
    }
    /** The presentation of the binder's slide show. */
    public PresentationModel(emo.doors.PropertySet sysSheet) {
        this((org.apache.poi.sl.usermodel.SlideShow<?, ?>) sysSheet.getBinder().getSource());
        this.sysSheet = sysSheet;
    }
    /** The strokes of the slides' ink written into POI's model, and the shapes they went into. */
    private final java.util.Map<Object, org.apache.poi.xslf.usermodel.XSLFFreeformShape> inkShapes = new java.util.IdentityHashMap<>();
    /**
     * Writes each stroke of the slides' ink lists into its slide of POI's model as a freeform of
     * its path in slide points (the view draws a point at scale pixels), its line colour and width
     * and no fill; a stroke written before is written once, and one erased since leaves its slide.
     */
    public void keepInk(float scale) {
        if (!(slideShow instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) || scale <= 0) {
            return;
        }
        for (java.util.Map.Entry<Object, emo.pg.model.CurrentSlide> slide : slides.entrySet()) {
            org.apache.poi.xslf.usermodel.XSLFSlide poiSlide = (org.apache.poi.xslf.usermodel.XSLFSlide) slide.getKey();
            java.util.List<Object> strokes = emo.commonkit.drawing.InkLines.strokes(slide.getValue().getIsfList());
            inkShapes.entrySet().removeIf(kept -> {
                boolean erased = kept.getValue().getSheet() == poiSlide && !strokes.contains(kept.getKey());
                if (erased) {
                    poiSlide.removeShape(kept.getValue());
                }
                return erased;
            });
            for (Object stroke : strokes) {
                float[] points = emo.commonkit.drawing.InkLines.points(stroke);
                if (inkShapes.containsKey(stroke) || points.length == 0) {
                    continue;
                }
                java.awt.geom.Path2D.Float path = new java.awt.geom.Path2D.Float();
                path.moveTo(points[0] / scale, points[1] / scale);
                for (int i = 2; i < points.length; i += 2) {
                    path.lineTo(points[i] / scale, points[i + 1] / scale);
                }
                org.apache.poi.xslf.usermodel.XSLFFreeformShape shape = poiSlide.createFreeform();
                shape.setPath(path);
                shape.setFillColor(null);
                shape.setLineColor(new java.awt.Color(emo.commonkit.drawing.InkLines.color(stroke), true));
                shape.setLineWidth(emo.commonkit.drawing.InkLines.width(stroke) / scale);
                inkShapes.put(stroke, shape);
            }
        }
    }
    /** Whether the shape is a stroke's written by keepInk, which the ink layer draws while the window is open. */
    public boolean isKeptInk(Object shape) {
        return inkShapes.containsValue(shape);
    }
    /** The slide show POI read. */
    public org.apache.poi.sl.usermodel.SlideShow<?, ?> getPoiSlideShow() {
        return slideShow;
    }
    public static void applyFill(emo.drawing.format.fill.DrawingFill a0) {
    }
    /** The current slide (one for each of POI's slides, made once). */
    public emo.pg.model.CurrentSlide getCurrentSlide() {
        return slideShow.getSlides().isEmpty() ? null : slides.computeIfAbsent(slideShow.getSlides().get(currentIndex), slide -> new emo.pg.model.CurrentSlide());
    }
    /** The open presentation's file. */
    public static emo.pdf.core.Document getDocument() {
        return emo.main.MainApp.getInstance().getActiveBinder().getDocument();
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
    /** The scale that fits the slide's width (in points) to the screen's (in pixels). */
    public float getScale() {
        return emo.main.MainApp.getInstance().getResources().getDisplayMetrics().widthPixels
                / (float) slideShow.getPageSize().width;
    }
    public emo.pg.model.ShowSettings getShowSettings() {
        return null;
    }
    public int getSlideIndex(emo.doc.model.ModelItem a0) {
        return 0;
    }
    /** The current slide's index: the one the edit view shows and a show from the current starts at. */
    public int getSlideIndex() {
        return currentIndex;
    }
    @Override
    public int getCurrentSlideIndex() {
        return currentIndex;
    }
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }
    public static emo.pg.model.SlidePane getSlidePane() {
        return null;
    }
    public static int getZoomFactor() {
        return 0;
    }
    /** The slide's size in points. */
    public com.android.b.a.j getSlideSize() {
        java.awt.Dimension size = slideShow.getPageSize();
        return new com.android.b.a.j(size.width, size.height);
    }
    @Override
    public int getSlideCount() {
        return slideShow.getSlides().size();
    }
    public int getStartNumber() {
        return 0;
    }
    public emo.doors.PropertySet getSysSheet() {
        return sysSheet;
    }
    public static void refresh() {
    }
    public void setAutoFit(boolean a0) {
    }
    public void setZoomPercent(int a0) {
    }
}
