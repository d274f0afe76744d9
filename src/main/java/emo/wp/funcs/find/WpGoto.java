package emo.wp.funcs.find;

/** Document engine stand-in: only the members the app calls; see README. */
public class WpGoto {
    public WpGoto() {
    }
    public static void setCurrentCaretForDocumentTree(emo.wp.control.WordControl a0, long a1) {
    }
    public static void wpGoto(emo.simpletext.editor.TextEditor a0, int a1, int a2, int a3, java.lang.String a4) {
    }
}
