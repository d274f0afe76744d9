package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class RevisionView {
    public RevisionView() {
    }
    public emo.doc.model.text.TextDocument getDocument() {
        return null;
    }
    public long getEndOffset(emo.doc.model.text.TextDocument a0) {
        return 0L;
    }
    public long getStartOffset(emo.doc.model.text.TextDocument a0) {
        return 0L;
    }
    public int getStartY() {
        return 0;
    }
}
