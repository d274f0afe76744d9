package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. */
public class Slide {
    public Slide() {
    }
    public static emo.api.shape.DrawObject[] getObjects() {
        return null;
    }
    public void refresh() {
    }
    public void relayout() {
    }
}
