package emo.wp.funcs.wpshape;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPShapeUtil {
    public WPShapeUtil() {
    }
    /** Takes the watermark (the runs whose picture is a VML text path) out of the document's headers. */
    public static void removeWatermark(emo.wp.control.WordControl word, java.lang.Object document) {
        Object model = word.getDocument().getSysSheet().getBinder().getSource();
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return;
        }
        for (org.apache.poi.xwpf.usermodel.XWPFHeader header : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getHeaderList()) {
            for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : header.getParagraphs()) {
                for (int i = p.getRuns().size() - 1; i >= 0; i--) {
                    if (p.getRuns().get(i).getCTR().xmlText().contains("textpath")) {
                        p.removeRun(i);
                    }
                }
            }
        }
        word.getDocument().getSysSheet().setModified(true);
        word.relayout();
    }
}
