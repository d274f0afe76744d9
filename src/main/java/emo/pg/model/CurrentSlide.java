package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class CurrentSlide extends emo.pg.model.slide.Slide {
    /** The ink strokes drawn on the slide in sign mode, kept while the window is open. */
    private final java.util.List<Object> isfList = new java.util.ArrayList<>();

    public CurrentSlide() {
        super();
    }
    public java.lang.Object getIsfList() {
        return isfList;
    }
}
