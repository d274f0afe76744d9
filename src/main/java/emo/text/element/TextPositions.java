package emo.text.element;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextPositions {
    public TextPositions() {
    }
    public static emo.text.element.Paragraph getParagraph(java.lang.Object offset, java.lang.Object document) {
        return null;
    }
}
