package emo.helper;

/** Document engine stand-in: only the members the app calls; see README. */
public class ViewRefresher {
    public static void refresh(emo.api.shape.DrawObject object, emo.api.object.EditorView editorView, int a2) {
    }
}
