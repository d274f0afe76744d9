package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideShow {
    public SlideShow() {
    }
    public static boolean isFinished() {
        return false;
    }
}
