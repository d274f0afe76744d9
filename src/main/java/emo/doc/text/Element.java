package emo.doc.text;

/** Document engine stand-in: only the members the app calls; see README. */
public class Element {
    public Element() {
    }
    public static long getStartOffset() {
        return 0L;
    }
}
