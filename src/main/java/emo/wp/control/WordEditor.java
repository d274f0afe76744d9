package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordEditor {
    public WordEditor() {
    }
    public static emo.simpletext.editor.TextEditor getActive() {
        return null;
    }
    public static void insert(java.lang.String a0, emo.simpletext.editor.TextEditor a1, boolean a2, boolean a3) {
    }
    public static void insert(java.lang.String a0, emo.simpletext.editor.TextEditor a1, boolean a2, boolean a3, long a4, long a5) {
    }
}
