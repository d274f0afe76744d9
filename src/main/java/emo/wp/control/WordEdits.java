package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordEdits {
    public WordEdits() {
    }
    /** Deletes in the Word view as its keyboard's backspace does. */
    public static void delete(emo.simpletext.editor.TextEditor editor) {
        if (editor instanceof WordControl) {
            deleteFromControl((WordControl) editor);
        }
    }
    /** Removes the selection, or the character before the caret, as the keyboard's backspace does. */
    public static void deleteFromControl(emo.wp.control.WordControl word) {
        word.deleteBack();
    }
}
