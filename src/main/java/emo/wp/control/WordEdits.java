package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordEdits {
    public WordEdits() {
    }
    public static void delete(emo.simpletext.editor.TextEditor a0) {
    }
    public static void deleteFromControl(emo.wp.control.WordControl a0) {
    }
}
