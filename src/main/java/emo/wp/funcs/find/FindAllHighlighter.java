package emo.wp.funcs.find;

/** Document engine stand-in: only the members the app calls; see README. */
public class FindAllHighlighter {
    public FindAllHighlighter() {
    }
    public static void clearFindHighlights(boolean a0) {
    }
    public static void clearUp(emo.doc.io.load.LoadParams a0) {
    }
    /**
     * Marks every place of the text (a1: match case, whole word, text) in the view; returns their
     * start and end offsets, two a place.
     */
    public static java.util.Vector<java.lang.Long> getFindAllCount(emo.wp.control.WordControl a0, java.lang.Object[] a1) {
        String text = (String) a1[2];
        java.util.Vector<java.lang.Long> offsets = new java.util.Vector<>();
        a0.clearFindHighlight();
        for (long start : a0.find(text, (Boolean) a1[0], (Boolean) a1[1])) {
            offsets.add(start);
            offsets.add(start + text.length());
            a0.highlightRange(start, start + text.length());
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
