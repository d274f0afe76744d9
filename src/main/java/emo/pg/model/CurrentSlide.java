package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class CurrentSlide extends emo.pg.model.slide.Slide {
    public CurrentSlide() {
        super();
    }
    public static java.lang.Object getIsfList() {
        return null;
    }
}
