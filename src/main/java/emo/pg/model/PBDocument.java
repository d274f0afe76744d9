package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class PBDocument extends emo.shape.ObjectView {
    public PBDocument() {
    }
    public emo.pg.model.ActiveSlide getActiveSlide() {
        return null;
    }
    public int getCurrentSlideIndex() {
        return 0;
    }
    public emo.pg.model.slide.Slide getSlide(int index) {
        return null;
    }
    public int getSlideCount() {
        return 0;
    }
    public emo.pg.model.SlideShow getSlideShow() {
        return null;
    }
}
