package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ActiveSlide {
    public ActiveSlide() {
    }
    public static emo.api.shape.DrawObject[] getObjects() {
        return null;
    }
}
