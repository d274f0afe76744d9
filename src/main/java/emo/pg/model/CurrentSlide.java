package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. A slide the presentation read from its file. */
public class CurrentSlide extends emo.pg.model.slide.Slide {
    public CurrentSlide() {
        super();
    }
}
