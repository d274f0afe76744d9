package emo.wp.funcs.find;

/** Document engine stand-in: only the members the app calls; see README. */
public class WpGoto {
    public WpGoto() {
    }
    /** Puts the caret at the offset and moves the view to the top of its page. */
    public static void setCurrentCaretForDocumentTree(emo.wp.control.WordControl a0, long a1) {
        a0.getCaret().setDot(a1);
        a0.scrollTo(a0.getScrollX(), (int) (a0.getPageView(a0.getPageOf(a1)).getY() * a0.getZoom()));
    }
    /** Goes to the page of the number (a3, from 1; a2 2 for a page): puts the caret at its first line. */
    public static void wpGoto(emo.simpletext.editor.TextEditor a0, int a1, int a2, int a3, java.lang.String a4) {
        a0.getCaret().setDot(((emo.wp.control.WordControl) a0).getPageStart(a3 - 1));
    }
}
