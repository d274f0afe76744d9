package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorManager {
    public EditorManager() {
    }
    /** The document of the part, where the window's Word view shows it. */
    public static java.lang.Object getDocument(emo.doors.PropertySet a0) {
        emo.simpletext.editor.TextEditor editor = SheetManager.getActiveEditor();
        return editor != null && a0 != null && editor.getDocument().getSysSheet().getBinder() == a0.getBinder() ? editor.getDocument() : null;
    }
    /** The Word view that shows the document. */
    public static emo.simpletext.editor.TextEditor getEWord(emo.wp.model.WPDocument a0) {
        emo.simpletext.editor.TextEditor editor = SheetManager.getActiveEditor();
        return editor != null && editor.getDocument() == a0 ? editor : null;
    }
}
