package emo.simpletext.editor;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetManager {
    public SheetManager() {
    }
    public static emo.wp.control.Instance getInstance() {
        return null;
    }
    public static emo.simpletext.editor.TextEditor getCurrentEditor() {
        return null;
    }
}
