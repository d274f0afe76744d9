package emo.text.element;

/** Document engine stand-in: only the members the app calls; see README. */
public class Paragraph {
    public Paragraph() {
    }
    public static long getStartOffset() {
        return 0L;
    }
}
