package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorManager {
    public EditorManager() {
    }
    public static java.lang.Object getDocument(emo.doors.PropertySet a0) {
        return null;
    }
    public static emo.simpletext.editor.TextEditor getEWord(emo.wp.model.WPDocument a0) {
        return null;
    }
}
