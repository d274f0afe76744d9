/*
 * Builds the Word view for a load from the app's context, and answers a few fixed queries: no
 * component counts as a PG one, no caret offset is valid, and cache clearing and relayout do
 * nothing.
 */
package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordUtil {
    public WordUtil() {
    }
    public static void clearCache() {
    }
    public static java.lang.Object createEditor(emo.doc.io.load.LoadParams loadParams) {
        return new WordControl(emo.main.MainApp.getInstance().getContext(), loadParams);
    }
    public static boolean isPGComponent(java.lang.Object componentType) {
        return false;
    }
    public static boolean isValidCaretOffset(emo.simpletext.editor.TextEditor editor, long offset) {
        return false;
    }
    public static void relayout(emo.wp.control.WordControl word) {
    }
}
