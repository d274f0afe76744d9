package emo.shape.content;

/** Document engine stand-in: only the members the app calls; see README. */
public class ContentObject extends emo.wp.model.WordContent {
    public ContentObject() {
        super();
    }
    /** What 28 asks for: the plain text of the clip's document, its paragraphs on lines of their own. */
    public java.lang.Object getContent(int a0, emo.system.link.ClipData2 a1) {
        Object model = a0 == 28 && a1.getDocument() != null ? a1.getDocument().getSource() : null;
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getParagraphs()) {
            text.append(text.length() > 0 ? "\n" : "").append(p.getText());
        }
        return text.toString();
    }
    public boolean isType(int a0) {
        return false;
    }
    public void operateContent(int a0, emo.doors.DocumentBinder a1) {
    }
    public void operateContent(int a0, java.lang.Object a1, java.lang.Object a2) {
    }
}
