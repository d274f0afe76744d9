package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorManager {
    public EditorManager() {
    }
    /** The document of the part, where the window's Word view shows it. */
    public static java.lang.Object getDocument(emo.doors.PropertySet sheet) {
        emo.simpletext.editor.TextEditor editor = SheetManager.getActiveEditor();
        return editor != null && sheet != null && editor.getDocument().getSysSheet().getBinder() == sheet.getBinder() ? editor.getDocument() : null;
    }
    /** The Word view that shows the document. */
    public static emo.simpletext.editor.TextEditor getEWord(emo.wp.model.WPDocument document) {
        emo.simpletext.editor.TextEditor editor = SheetManager.getActiveEditor();
        return editor != null && editor.getDocument() == document ? editor : null;
    }
}
