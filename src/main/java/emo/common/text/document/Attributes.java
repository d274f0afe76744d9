package emo.common.text.document;

/** Document engine stand-in: only the members the app calls; see README. */
public class Attributes {
    /** The paragraph of POI's model whose attributes these are. */
    final org.apache.poi.xwpf.usermodel.XWPFParagraph paragraph;

    public Attributes() {
        this(null);
    }
    public Attributes(org.apache.poi.xwpf.usermodel.XWPFParagraph paragraph) {
        this.paragraph = paragraph;
    }
    /**
     * The heading level of the paragraph's style (1 to 9 for "heading 1" to "heading 9"), 0 for
     * others.
     */
    public int getHeadingLevel() {
        if (paragraph == null || paragraph.getStyle() == null || paragraph.getDocument().getStyles() == null) {
            return 0;
        }
        org.apache.poi.xwpf.usermodel.XWPFStyle style = paragraph.getDocument().getStyles().getStyle(paragraph.getStyle());
        String name = style == null ? paragraph.getStyle() : style.getName();
        java.util.regex.Matcher heading = java.util.regex.Pattern.compile("(?i)heading ?([1-9])").matcher(name == null ? "" : name);
        return heading.matches() ? Integer.parseInt(heading.group(1)) : 0;
    }
}
