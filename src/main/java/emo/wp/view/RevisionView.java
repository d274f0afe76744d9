package emo.wp.view;

/**
 * Document engine stand-in: only the members the app calls; see README. A tracked change laid out
 * on a page: where it is in the document's text and its top on the page, in pixels at zoom 1.
 */
public class RevisionView {
    private long start;
    private long end;
    private int y;
    public RevisionView() {
    }
    public RevisionView(long start, long end, int y) {
        this.start = start;
        this.end = end;
        this.y = y;
    }
    public emo.doc.model.text.TextDocument getDocument() {
        return null;
    }
    public long getEndOffset(emo.doc.model.text.TextDocument document) {
        return end;
    }
    public long getStartOffset(emo.doc.model.text.TextDocument document) {
        return start;
    }
    public int getStartY() {
        return y;
    }
}
