package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPDocument {
    private emo.doors.PropertySet sheet;
    private final emo.simpletext.model.STAttrStyleManager styleManager = new emo.simpletext.model.STAttrStyleManager();
    public WPDocument() {
    }
    /** A document over the property set of the binder that holds the model POI read. */
    public WPDocument(emo.doors.PropertySet sheet) {
        this.sheet = sheet;
    }
    public void addDocumentListener(java.lang.Object a0) {
    }
    public emo.simpletext.model.STAttrStyleManager getAttributeStyleManager() {
        return styleManager;
    }
    public long getLength(long a0) {
        return 0L;
    }
    public emo.common.text.document.ParagraphElement getParagraph0(long a0, int a1) {
        return null;
    }
    public int getParagraphCount0(long a0) {
        return 0;
    }
    public static java.lang.Object getSection(long a0) {
        return null;
    }
    public emo.doors.PropertySet getSysSheet() {
        return sheet;
    }
    public java.lang.String getTextString(long a0, java.lang.Object a1) {
        return null;
    }
    public void setDocumentType(int a0) {
    }
}
