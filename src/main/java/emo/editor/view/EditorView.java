package emo.editor.view;

/** Document engine stand-in: only the members the app calls; see README. */
public interface EditorView {
    default boolean isEditing() {
        return false;
    }
}
