package emo.helper;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorFinder {
    public static emo.simpletext.editor.TextEditor findEditor(emo.api.shape.DrawObject[] objects) {
        return null;
    }
}
