package emo.common.text.document;

/** Document engine stand-in: only the members the app calls; see README. */
public class ParagraphElement {
    public ParagraphElement() {
    }
    public emo.common.text.document.Attributes getAttributes() {
        return null;
    }
    public long getEndOffset(emo.wp.model.WPDocument a0) {
        return 0L;
    }
    public long getStartOffset(emo.wp.model.WPDocument a0) {
        return 0L;
    }
}
