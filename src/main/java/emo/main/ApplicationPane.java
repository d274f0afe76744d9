package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ApplicationPane {
    default void actionEvent(int a0, java.lang.Object a1) {
    }
    default void activate() {
    }
    default void deactivate() {
    }
    default void dispose() {
    }
    default java.lang.Object getActionValue(int a0) {
        return getActionValue(a0, new java.lang.Object[0]);
    }
    default java.lang.Object getActionValue(int a0, java.lang.Object[] a1) {
        return null;
    }
    default java.lang.Object getApplicationInfo(int a0, java.lang.Object a1) {
        return null;
    }
    default emo.simpletext.editor.TextEditor getCurrentEditor() {
        return null;
    }
    default com.android.b.a.j getEditorSize(emo.simpletext.editor.TextEditor a0) {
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
    default void resizeView(int a0, int a1) {
    }
    default void setActivated(boolean a0) {
    }
    default boolean unselect() {
        return false;
    }
}
