package emo.table.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextPositions {
    public static emo.document.text.element.DocumentElement getElementAt(long offset, emo.doc.io.load.LoadParams document) {
        return null;
    }
}
