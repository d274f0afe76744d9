package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordScrollBar {
    private final float range;
    public WordScrollBar(float range) {
        this.range = range;
    }
    /** Its range as the window reads it (577): 9 while the view reads full screen, else 0. */
    public float getRange() {
        return range;
    }
}
