/*
 * Static presentation helpers that act as if there were no slide ranges, outline or notes. The
 * range queries leave arrays untouched or return zeros, the editor and text checks give null and
 * false, and the outline calls do nothing.
 */
package emo.helper;

/** Document engine stand-in: only the members the app calls; see README. */
public class PgHelper {
    /**
     * The caller's range array is left exactly as passed.
     */
    public static void getSlideRange(emo.api.text.model.TextDocument document, int index, long[] range) {
    }
    /**
     * Returns a new {0, 0} array on each call, so a caller may write into it.
     */
    public static long[] getRangeAt(emo.api.text.model.TextDocument document, long offset) {
        return new long[2];
    }
    public static emo.simpletext.editor.TextEditor getNoteEditor(emo.pg.model.PresentationModel model) {
        return null;
    }
    public static boolean isEditingText(emo.api.shape.DrawObject object, emo.pg.model.PresentationModel model) {
        return false;
    }
    public static void syncOutline(emo.pg.model.PresentationModel model) {
    }
    public static void refreshOutline(emo.pg.model.PresentationModel model) {
    }
}
