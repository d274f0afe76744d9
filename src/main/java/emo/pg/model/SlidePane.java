package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlidePane {
    public SlidePane() {
    }
    public static java.lang.Object getView() {
        return null;
    }
}
