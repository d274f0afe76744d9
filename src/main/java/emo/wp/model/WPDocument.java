package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPDocument implements emo.api.text.model.TextDocument {
    private emo.doors.PropertySet sheet;
    private final emo.simpletext.model.STAttrStyleManager styleManager = new emo.simpletext.model.STAttrStyleManager();
    public WPDocument() {
    }
    /** A document over the property set of the binder that holds the model POI read. */
    public WPDocument(emo.doors.PropertySet sheet) {
        this.sheet = sheet;
    }
    public void addDocumentListener(java.lang.Object listener) {
    }
    public emo.simpletext.model.STAttrStyleManager getAttributeStyleManager() {
        return styleManager;
    }
    public long getLength(long a0) {
        return 0L;
    }
    /** The paragraph at the index of the body's paragraphs of POI's model, each ending in one offset. */
    public emo.common.text.document.ParagraphElement getParagraph0(long startOffset, int index) {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = paragraphs();
        long start = 0;
        for (int i = 0; i < index; i++) {
            start += paragraphs.get(i).getText().length() + 1;
        }
        return new emo.common.text.document.ParagraphElement(paragraphs.get(index), start);
    }
    public int getParagraphCount0(long startOffset) {
        return paragraphs().size();
    }
    private java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs() {
        Object model = sheet == null ? null : sheet.getBinder().getSource();
        return model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument
                ? ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getParagraphs() : java.util.Collections.emptyList();
    }
    public static java.lang.Object getSection(long a0) {
        return null;
    }
    public emo.doors.PropertySet getSysSheet() {
        return sheet;
    }
    /** The text of the length from the offset, a paragraph ending in a line break. */
    public java.lang.String getTextString(long offset, java.lang.Object length) {
        StringBuilder text = new StringBuilder();
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : paragraphs()) {
            text.append(p.getText()).append('\n');
        }
        return text.substring((int) offset, (int) (offset + ((Number) length).longValue()));
    }
    public void setDocumentType(int type) {
    }
    public emo.doors.PropertySet getAuxSheet() {
        return null;
    }
    public void deleteText(long offset, long length) {
    }
    public void insertText(long offset, java.lang.String text, java.lang.Object leaf) {
    }
}
