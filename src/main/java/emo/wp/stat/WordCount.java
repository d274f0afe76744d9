package emo.wp.stat;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordCount {
    public WordCount() {
    }
    /**
     * The counts of the view's document: pages, words, characters without and with spaces, and the
     * paragraphs that hold text, from the paragraphs of POI's model.
     */
    public static java.lang.Object getCount(emo.wp.control.WordControl word) {
        int[] counts = counts(word);
        return counts == null ? null : java.util.Arrays.asList(word.getPageCount(), counts[0], counts[1], counts[2], counts[3]);
    }
    /**
     * The words, characters without and with spaces, and the paragraphs that hold text of the
     * view's document, from the paragraphs of POI's model (null without it); no layout.
     */
    private static int[] counts(emo.wp.control.WordControl word) {
        Object model = word.getDocument().getSysSheet().getBinder().getSource();
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return null;
        }
        int words = 0, characters = 0, spaces = 0, paragraphs = 0;
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getParagraphs()) {
            String text = p.getText();
            if (!text.trim().isEmpty()) {
                paragraphs++;
                words += text.trim().split("\\s+").length;
            }
            characters += text.length();
            spaces += text.length() - text.replaceAll("\\s", "").length();
        }
        return new int[] {words, characters - spaces, characters, paragraphs};
    }
    public static emo.wp.stat.CountInfo getCountInfo(emo.wp.control.WordControl word, int a1) {
        return null;
    }
    /**
     * The view's document's word count (the desk's status bar shows it, asking from the window's
     * thread: counts, without getCount's page count, which may lay the document out).
     */
    public static java.lang.Object getStatistics(emo.wp.control.WordControl word) {
        int[] counts = counts(word);
        return counts == null ? null : counts[0];
    }
}
