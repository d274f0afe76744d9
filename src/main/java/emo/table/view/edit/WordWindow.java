package emo.table.view.edit;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordWindow {
    public WordWindow() {
    }
    public emo.simpletext.editor.TextEditor getEditor() {
        return null;
    }
}
