package emo.helper;

/** Document engine stand-in: only the members the app calls; see README. */
public class ViewRefresher {
    public static void refresh(emo.api.shape.DrawObject a0, emo.api.object.EditorView a1, int a2) {
    }
}
