package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordContent {
    public WordContent() {
    }
    public void setLocked(boolean locked) {
    }
}
