package emo.wp.funcs.find;

/** Document engine stand-in: only the members the app calls; see README. */
public class WpGoto {
    public WpGoto() {
    }
    /** Puts the caret at the offset and moves the view to the top of its page. */
    public static void setCurrentCaretForDocumentTree(emo.wp.control.WordControl word, long offset) {
        word.getCaret().setDot(offset);
        word.scrollTo(word.getScrollX(), (int) (word.getPageView(word.getPageOf(offset)).getY() * word.getZoom()));
    }
    /** Goes to the page of the number (pageNumber, from 1; kind 2 for a page): puts the caret at its first line. */
    public static void wpGoto(emo.simpletext.editor.TextEditor editor, int a1, int kind, int pageNumber, java.lang.String a4) {
        editor.getCaret().setDot(((emo.wp.control.WordControl) editor).getPageStart(pageNumber - 1));
    }
}
