package emo.editor.selection;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorSelectionState {
    public EditorSelectionState() {
    }
    public static int getSelectionType(emo.simpletext.editor.TextEditor a0, byte a1) {
        return 0;
    }
}
