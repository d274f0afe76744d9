/*
 * Default behaviour for an office application pane. The activate, deactivate and dispose calls,
 * action events and resizing do nothing, and the editor, view and state queries return null, 0 or
 * false, so an implementer overrides only what its document type supports.
 */
package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ApplicationPane {
    default void actionEvent(int action, java.lang.Object value) {
    }
    default void activate() {
    }
    default void deactivate() {
    }
    default void dispose() {
    }
    /**
     * Forwards to the two-argument form with an empty parameter array, never null. A pane that
     * overrides only that form therefore answers both.
     */
    default java.lang.Object getActionValue(int action) {
        return getActionValue(action, new java.lang.Object[0]);
    }
    /**
     * Null for every action, so callers of either form must allow for a null value.
     */
    default java.lang.Object getActionValue(int action, java.lang.Object[] params) {
        return null;
    }
    default java.lang.Object getApplicationInfo(int flag, java.lang.Object value) {
        return null;
    }
    default emo.simpletext.editor.TextEditor getCurrentEditor() {
        return null;
    }
    default com.android.b.a.j getEditorSize(emo.simpletext.editor.TextEditor editor) {
        return null;
    }
    default emo.simpletext.editor.TextEditor getFirstEditor() {
        return null;
    }
    default emo.simpletext.editor.TextEditor getMainEditor() {
        return null;
    }
    default emo.simpletext.editor.TextEditor getSecondEditor() {
        return null;
    }
    default android.view.View getView() {
        return null;
    }
    default int getViewState() {
        return 0;
    }
    default boolean isLocked() {
        return false;
    }
    default boolean isSingleEditor() {
        return false;
    }
    default void resizeView(int width, int height) {
    }
    default void setActivated(boolean activated) {
    }
    default boolean unselect() {
        return false;
    }
}
