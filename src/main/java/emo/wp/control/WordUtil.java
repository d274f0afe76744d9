package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordUtil {
    public WordUtil() {
    }
    public static void clearCache() {
    }
    public static java.lang.Object createEditor(emo.doc.io.load.LoadParams a0) {
        return new WordControl(emo.main.MainApp.getInstance().getContext(), a0);
    }
    public static boolean isPGComponent(java.lang.Object a0) {
        return false;
    }
    public static boolean isValidCaretOffset(emo.simpletext.editor.TextEditor a0, long a1) {
        return false;
    }
    public static void relayout(emo.wp.control.WordControl a0) {
    }
}
