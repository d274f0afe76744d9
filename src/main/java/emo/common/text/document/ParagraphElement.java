package emo.common.text.document;

/** Document engine stand-in: only the members the app calls; see README. */
public class ParagraphElement {
    private org.apache.poi.xwpf.usermodel.XWPFParagraph paragraph;
    private long start;

    public ParagraphElement() {
    }
    /** A paragraph of POI's model that starts at the offset of the document's text. */
    public ParagraphElement(org.apache.poi.xwpf.usermodel.XWPFParagraph paragraph, long start) {
        this.paragraph = paragraph;
        this.start = start;
    }
    public emo.common.text.document.Attributes getAttributes() {
        return new Attributes(paragraph);
    }
    /** The offset after the paragraph's end. */
    public long getEndOffset(emo.wp.model.WPDocument document) {
        return paragraph == null ? 0L : start + paragraph.getText().length() + 1;
    }
    public long getStartOffset(emo.wp.model.WPDocument document) {
        return start;
    }
}
