package emo.doc.text;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextPositions {
    public TextPositions() {
    }
    public static emo.doc.text.Element getElement(java.lang.Object offset, java.lang.Object document) {
        return null;
    }
}
