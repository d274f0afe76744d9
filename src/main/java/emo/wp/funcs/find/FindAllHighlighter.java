package emo.wp.funcs.find;

/** Document engine stand-in: only the members the app calls; see README. */
public class FindAllHighlighter {
    public FindAllHighlighter() {
    }
    public static void clearFindHighlights(boolean a0) {
    }
    public static void clearUp(emo.doc.io.load.LoadParams document) {
    }
    /**
     * Marks every place of the text (search: match case, whole word, text) in the view; returns their
     * start and end offsets, two a place.
     */
    public static java.util.Vector<java.lang.Long> getFindAllCount(emo.wp.control.WordControl word, java.lang.Object[] search) {
        String text = (String) search[2];
        java.util.Vector<java.lang.Long> offsets = new java.util.Vector<>();
        word.clearFindHighlight();
        for (long start : word.find(text, (Boolean) search[0], (Boolean) search[1])) {
            offsets.add(start);
            offsets.add(start + text.length());
            word.highlightRange(start, start + text.length());
        }
        return offsets;
    }
    public static void removeAllHighlights() {
    }
    public void repaint() {
    }
    public static void reset() {
    }
}
