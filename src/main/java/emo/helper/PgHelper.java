package emo.helper;

/** Document engine stand-in: only the members the app calls; see README. */
public class PgHelper {
    public static void getSlideRange(emo.api.text.model.TextDocument a0, int a1, long[] a2) {
    }
    public static long[] getRangeAt(emo.api.text.model.TextDocument a0, long a1) {
        return new long[2];
    }
    public static emo.simpletext.editor.TextEditor getNoteEditor(emo.pg.model.PresentationModel a0) {
        return null;
    }
    public static boolean isEditingText(emo.api.shape.DrawObject a0, emo.pg.model.PresentationModel a1) {
        return false;
    }
    public static void syncOutline(emo.pg.model.PresentationModel a0) {
    }
    public static void refreshOutline(emo.pg.model.PresentationModel a0) {
    }
}
