package emo.shape.content;

/** Document engine stand-in: only the members the app calls; see README. */
public class ContentObject extends emo.wp.model.WordContent {
    public ContentObject() {
        super();
    }
    /**
     * What 28 asks for: the plain text of the clip's document, its paragraphs on lines of their
     * own; of copied cells (a workbook), their rows on lines, the cells as they show apart by tabs.
     */
    public java.lang.Object getContent(int fileType, emo.system.link.ClipData2 clip) {
        Object model = fileType == 28 && clip.getDocument() != null ? clip.getDocument().getSource() : null;
        if (model instanceof org.apache.poi.ss.usermodel.Workbook) {
            StringBuilder text = new StringBuilder();
            for (org.apache.poi.ss.usermodel.Row row : ((org.apache.poi.ss.usermodel.Workbook) model).getSheetAt(0)) {
                text.append(text.length() > 0 ? "\n" : "");
                for (org.apache.poi.ss.usermodel.Cell cell : row) {
                    text.append(cell.getColumnIndex() > 0 ? "\t" : "").append(new org.apache.poi.ss.usermodel.DataFormatter().formatCellValue(cell));
                }
            }
            return text.toString();
        }
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getParagraphs()) {
            text.append(text.length() > 0 ? "\n" : "").append(p.getText());
        }
        return text.toString();
    }
    public boolean isType(int type) {
        return false;
    }
    public void operateContent(int a0, emo.doors.DocumentBinder binder) {
    }
    public void operateContent(int a0, java.lang.Object a1, java.lang.Object a2) {
    }
}
