package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextExtractor {
    public TextExtractor() {
    }
    public static java.lang.String getText(java.lang.Object a0, long a1, long a2) {
        return null;
    }
}
