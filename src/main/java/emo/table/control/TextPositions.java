package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextPositions {
    public static emo.document.text.element.DocumentElement getElementAt(long a0, emo.doc.io.load.LoadParams a1) {
        return null;
    }
}
