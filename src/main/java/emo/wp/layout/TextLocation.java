package emo.wp.layout;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextLocation {
    public TextLocation() {
    }
    public long getStartOffset(java.lang.Object document) {
        return 0L;
    }
}
