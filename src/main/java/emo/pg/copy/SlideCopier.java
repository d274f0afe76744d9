package emo.pg.copy;

/**
 * Document engine stand-in: only the members the app calls; see README. Copies the selected slides
 * of the presentation window to the slides' clipboard (a copy of each of POI's slides, in a slide
 * show of its own, and a .pptx slide's layout, as they were when copied); a cut deletes them after.
 */
public class SlideCopier {
    private static final SlideCopier INSTANCE = new SlideCopier();
    private final java.util.List<org.apache.poi.sl.usermodel.Slide<?, ?>> slides = new java.util.ArrayList<>();
    private final java.util.List<org.apache.poi.xslf.usermodel.XSLFSlideLayout> layouts = new java.util.ArrayList<>();

    protected SlideCopier() {
    }
    public static SlideCopier getInstance() {
        return INSTANCE;
    }
    /** Copies (0) or cuts (1) the selected slides of the window's presentation. */
    public void copySelection(int type, emo.pg.view.PresentationView host) {
        emo.pg.model.slide.Slide[] selected = host.getPresentation().getSelectedSlides();
        if (selected == null) {
            return;
        }
        slides.clear();
        layouts.clear();
        for (emo.pg.model.slide.Slide slide : selected) {
            org.apache.poi.sl.usermodel.Slide<?, ?> copy = slide.getPoiSlide() instanceof org.apache.poi.xslf.usermodel.XSLFSlide
                    ? new org.apache.poi.xslf.usermodel.XMLSlideShow().createSlide() : new org.apache.poi.hslf.usermodel.HSLFSlideShow().createSlide();
            SlidePaster.copy(host.getPresentation(), slide.getPoiSlide(), null, copy);
            slides.add(copy);
            layouts.add(slide.getPoiSlide() instanceof org.apache.poi.xslf.usermodel.XSLFSlide
                    ? emo.pg.model.SlideDesign.slideLayout((org.apache.poi.xslf.usermodel.XSLFSlide) slide.getPoiSlide()) : null);
        }
        if (type == 1) {
            host.getManager().deleteSlides(1);
        }
    }
    /** Whether slides were copied. */
    public boolean hasSlides() {
        return !slides.isEmpty();
    }
    /** The slides copied. */
    public java.util.List<org.apache.poi.sl.usermodel.Slide<?, ?>> getSlides() {
        return slides;
    }
    /** The layout of the copied .pptx slide at the index, or null. */
    public org.apache.poi.xslf.usermodel.XSLFSlideLayout getLayout(int index) {
        return layouts.get(index);
    }
    public void copySlide(emo.doors.PropertySet pageSheet, emo.doors.PropertySet auxSheet, emo.pg.model.slide.Slide slide, emo.basic.slide.CopyData copyData,
                          emo.basic.slide.CopyData.Aux aux, emo.pg.model.PresentationModel model, java.lang.Object a6) {
    }
}
