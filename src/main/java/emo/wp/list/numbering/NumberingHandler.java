package emo.wp.list.numbering;

/** Document engine stand-in: only the members the app calls; see README. */
public class NumberingHandler {
    public NumberingHandler() {
    }
    public static void applyNumbering(emo.wp.control.WordControl a0, int a1) {
    }
    public static java.lang.Object getNumbering(emo.wp.control.WordControl a0, emo.api.shape.DrawObject[] a1) {
        return null;
    }
}
