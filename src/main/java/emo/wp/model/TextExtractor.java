package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextExtractor {
    public TextExtractor() {
    }
    public static java.lang.String getText(java.lang.Object source, long start, long end) {
        return null;
    }
}
