package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordScrollBar {
    public WordScrollBar() {
    }
    public float getRange() {
        return 0f;
    }
}
