package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordPane implements emo.main.ApplicationPane {
    public WordPane() {
    }
    public WordPane(emo.main.MainApp app, emo.doc.io.load.LoadParams loadParams) {
    }
    public emo.simpletext.control.TextMediator getMediator() {
        return null;
    }
    public emo.simpletext.editor.TextEditor getEditorView() {
        return getMainEditor();
    }
    public emo.simpletext.editor.TextEditor getEditor() {
        return getMainEditor();
    }
    /** The Word view, as the window's controllers ask for it (action 558). */
    public java.lang.Object getSelectedText() {
        return getEditorView();
    }
}
