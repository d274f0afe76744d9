package emo.wp.funcs.find;

/** Document engine stand-in: only the members the app calls; see README. */
public class FindAllHighlighter {
    public FindAllHighlighter() {
    }
    public static void clearFindHighlights(boolean a0) {
    }
    public static void clearUp(emo.doc.io.load.LoadParams a0) {
    }
    public static java.util.Vector<java.lang.Long> getFindAllCount(emo.wp.control.WordControl a0, java.lang.Object[] a1) {
        return null;
    }
    public static void removeAllHighlights() {
    }
    public void repaint() {
    }
    public static void reset() {
    }
}
