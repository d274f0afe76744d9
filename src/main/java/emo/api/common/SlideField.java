package emo.api.common;

/** Document engine stand-in: only the members the app calls; see README. */
public interface SlideField {
    default void setSlide(emo.pg.model.slide.Slide slide) {
    }
}
