package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPDocument {
    public WPDocument() {
    }
    public void addDocumentListener(java.lang.Object a0) {
    }
    public emo.simpletext.model.STAttrStyleManager getAttributeStyleManager() {
        return null;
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
        return null;
    }
    public java.lang.String getTextString(long a0, java.lang.Object a1) {
        return null;
    }
    public void setDocumentType(int a0) {
    }
}
