/*
 * Gives access to a text pane's document view, its editors and its selected text. Every default
 * returns null or false, so callers must allow a null view, editor or selection.
 */
package emo.api.text.editor;

/** Document engine stand-in: only the members the app calls; see README. */
public interface EditorPane {
    default emo.wp.view.DocumentView getDocumentView() {
        return null;
    }
    default emo.simpletext.editor.TextEditor getEditor() {
        return null;
    }
    default emo.simpletext.editor.TextEditor getEditorView() {
        return null;
    }
    default emo.simpletext.editor.TextEditor getFirstEditor() {
        return null;
    }
    default emo.simpletext.editor.TextEditor getSecondEditor() {
        return null;
    }
    default java.lang.Object getSelectedText() {
        return null;
    }
    default boolean isSingleEditor() {
        return false;
    }
    default void prepareExportPicture() {
    }
}
