package emo.wp.stat.format;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormatInfo {
    /** The built-in styles the Styles page offers first, as Word names them. */
    private static final String[] BUILT_IN = {"Normal", "Heading 1", "Heading 2", "Heading 3"};
    /** The size of the built-in headings' text, in half-points (Heading 1: 16 pt). */
    private static final int[] HEADING_SIZES = {32, 26, 24};
    public FormatInfo() {
    }
    public static java.lang.Object getColumnBreak(emo.shape.warp.EditController mediator, java.lang.Object offset) {
        return null;
    }
    /** 186: the wrapping of the picture selected on the Word page (WordActionManager.getWrapping), else of the selected rectangle (WordControl.getRectWrapping), as {its place in the wrap lists}, or null. */
    public static java.lang.Object getLayoutType(emo.shape.warp.EditController mediator) {
        Object view = mediator == null ? null : mediator.getView();
        org.apache.poi.xwpf.usermodel.XWPFPicture picture = view instanceof emo.wp.control.WordControl ? ((emo.wp.control.WordControl) view).getSelectedPicture() : null;
        int rect = view instanceof emo.wp.control.WordControl ? ((emo.wp.control.WordControl) view).getRectWrapping() : -1;
        return picture != null ? new int[]{emo.wp.control.WordActionManager.getWrapping(picture)} : rect >= 0 ? new int[]{rect} : null;
    }
    /** The paragraph styles of the Word document, each with its font: the built-in ones, then the document's own. */
    public static java.lang.Object getObjectInfo(emo.wp.control.WordControl word) {
        org.apache.poi.xwpf.usermodel.XWPFDocument doc = xwpf(word);
        if (doc == null) {
            return null;
        }
        java.util.LinkedHashMap<String, emo.doc.style.TextStyle> styles = new java.util.LinkedHashMap<>();
        for (int i = 0; i < BUILT_IN.length; i++) {
            styles.put(BUILT_IN[i], new emo.doc.style.TextStyle(new emo.doc.style.StyleFont(null, i == 0 ? 11 : HEADING_SIZES[i - 1] / 2f, (byte) (i == 0 ? 0 : 1))));
        }
        for (org.apache.poi.xwpf.usermodel.XWPFStyle style : doc.getStyles() == null ? new java.util.ArrayList<org.apache.poi.xwpf.usermodel.XWPFStyle>() : doc.getStyles().getStyles()) {
            if (style.getType() == org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType.PARAGRAPH && style.getName() != null) {
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr run = style.getCTStyle().getRPr();
                boolean bold = run != null && run.sizeOfBArray() > 0 && org.apache.poi.ooxml.util.POIXMLUnits.parseOnOff(run.getBArray(0));
                styles.put(shown(style.getName()), new emo.doc.style.TextStyle(new emo.doc.style.StyleFont(
                        run != null && run.sizeOfRFontsArray() > 0 ? run.getRFontsArray(0).getAscii() : null,
                        run != null && run.sizeOfSzArray() > 0 ? Float.parseFloat(run.getSzArray(0).getVal().toString()) / 2 : 11, (byte) (bold ? 1 : 0))));
            }
        }
        return new emo.wp.style.model.StyleModel(styles, (String) getTextStyle(word));
    }
    public static java.lang.Object getPageNumberFormat(emo.wp.control.WordControl word) {
        return null;
    }
    public static float[] getPageSetup(emo.wp.control.WordControl word) {
        return word.getPageSetup();
    }
    /**
     * The formatting at the caret of the Word view (the run before it, its paragraph and section):
     * size in points, font, colour, bold, italic, underline, strike-through, alignment (0 left, 1
     * centre, 2 right, 3 both sides, 4 distributed), columns, -, line spacing in lines (-1 other than
     * a count of lines), -, the selected text box's text anchor (0 top, 1 middle, 2 bottom; the shape
     * page reads it); as the view draws a run without them, 11 pt, Android's default family
     * (sans-serif) and black.
     */
    public static java.lang.Object getSectionInfo(emo.wp.control.WordProcessor processor) {
        emo.wp.control.WordControl word = (emo.wp.control.WordControl) processor.getTextEditor();
        Object[] caret = caret(word);
        if (caret == null) {
            return null;
        }
        org.apache.poi.xwpf.usermodel.XWPFDocument doc = (org.apache.poi.xwpf.usermodel.XWPFDocument) caret[0];
        org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) caret[1];
        org.apache.poi.xwpf.usermodel.XWPFRun run = (org.apache.poi.xwpf.usermodel.XWPFRun) caret[2];
        org.apache.poi.xwpf.usermodel.XWPFStyle style = doc.getStyles() == null || p.getStyleID() == null ? null : doc.getStyles().getStyle(p.getStyleID());
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr styleRun = style == null ? null : style.getCTStyle().getRPr();
        double size = run != null && run.getFontSizeAsDouble() != null ? run.getFontSizeAsDouble()
                : styleRun != null && styleRun.sizeOfSzArray() > 0 ? Double.parseDouble(styleRun.getSzArray(0).getVal().toString()) / 2 : 11;
        String color = run == null ? null : run.getColor();
        boolean bold = run != null && run.getCTR().isSetRPr() && run.getCTR().getRPr().sizeOfBArray() > 0 ? run.isBold()
                : styleRun != null && styleRun.sizeOfBArray() > 0 && org.apache.poi.ooxml.util.POIXMLUnits.parseOnOff(styleRun.getBArray(0));
        java.util.List<org.apache.poi.xwpf.usermodel.ParagraphAlignment> aligns = java.util.Arrays.asList(org.apache.poi.xwpf.usermodel.ParagraphAlignment.LEFT,
                org.apache.poi.xwpf.usermodel.ParagraphAlignment.CENTER, org.apache.poi.xwpf.usermodel.ParagraphAlignment.RIGHT,
                org.apache.poi.xwpf.usermodel.ParagraphAlignment.BOTH, org.apache.poi.xwpf.usermodel.ParagraphAlignment.DISTRIBUTE);
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr sect = doc.getDocument().getBody().getSectPr();
        float spacing = p.getSpacingBetween() <= 0 ? 1 : p.getSpacingLineRule() == org.apache.poi.xwpf.usermodel.LineSpacingRule.AUTO ? (float) p.getSpacingBetween() : -1;
        return new Object[] {(int) Math.round(size), run != null && run.getFontFamily() != null ? run.getFontFamily() : "sans-serif",
                color == null || color.equals("auto") ? android.graphics.Color.BLACK : android.graphics.Color.parseColor("#" + color),
                bold, run != null && run.isItalic(), run != null && run.getUnderline() != org.apache.poi.xwpf.usermodel.UnderlinePatterns.NONE,
                run != null && run.isStrikeThrough(), Math.max(0, aligns.indexOf(p.getAlignment())),
                sect != null && sect.isSetCols() && sect.getCols().isSetNum() ? sect.getCols().getNum().intValue() : 1, null, spacing, null,
                word.textBoxAnchor()};
    }
    /**
     * The caret's document, paragraph and the run whose formatting it takes (the one before it, or
     * the paragraph's first; null for none), or a selection's, with the run of its first character,
     * read without changing the document; null with no document.
     */
    public static Object[] caret(emo.wp.control.WordControl word) {
        org.apache.poi.xwpf.usermodel.XWPFDocument doc = word == null ? null : xwpf(word);
        long dot = doc == null ? 0 : word.getSelectionStart();
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = doc == null ? null : word.getDocument().getParagraphs(dot, dot);
        if (paragraphs == null || paragraphs.isEmpty()) {
            return null;
        }
        org.apache.poi.xwpf.usermodel.XWPFParagraph p = paragraphs.get(0);
        long start = 0;
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph before : doc.getParagraphs()) {
            if (before == p) {
                break;
            }
            start += before.getText().length() + 1;
        }
        org.apache.poi.xwpf.usermodel.XWPFRun run = p.getRuns().isEmpty() ? null : p.getRuns().get(0);
        long at = word.getSelectionEnd() > dot ? dot + 1 : dot;
        for (org.apache.poi.xwpf.usermodel.XWPFRun r : p.getRuns()) {
            if (start < at) {
                run = r;
            }
            start += r.text().length();
        }
        return new Object[] {doc, p, run};
    }
    public static java.lang.Object getTabInfo(emo.shape.warp.EditController mediator) {
        return null;
    }
    /** The name of the caret's paragraph's style, as getObjectInfo lists it. */
    public static java.lang.Object getTextStyle(emo.wp.control.WordControl word) {
        org.apache.poi.xwpf.usermodel.XWPFDocument doc = xwpf(word);
        long dot = word.getCaret().getDot();
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = doc == null ? null : word.getDocument().getParagraphs(dot, dot);
        if (paragraphs == null || paragraphs.isEmpty()) {
            return null;
        }
        String id = paragraphs.get(0).getStyleID();
        if (id == null) {
            return BUILT_IN[0];
        }
        org.apache.poi.xwpf.usermodel.XWPFStyle style = doc.getStyles() == null ? null : doc.getStyles().getStyle(id);
        return shown(style != null && style.getName() != null ? style.getName() : id);
    }
    /**
     * The id of the paragraph style of the name in the document's styles part; a built-in style the
     * part lacks is added to it (a heading bold, in its size, at its outline level).
     */
    public static String styleId(org.apache.poi.xwpf.usermodel.XWPFDocument doc, String name) {
        org.apache.poi.xwpf.usermodel.XWPFStyles styles = doc.getStyles() != null ? doc.getStyles() : doc.createStyles();
        for (org.apache.poi.xwpf.usermodel.XWPFStyle style : styles.getStyles()) {
            if (name.equalsIgnoreCase(style.getName())) {
                return style.getStyleId();
            }
        }
        String id = name.replace(" ", "");
        if (!styles.styleExist(id)) {
            int level = java.util.Arrays.asList(BUILT_IN).indexOf(name);
            org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle style = org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle.Factory.newInstance();
            style.setStyleId(id);
            style.setType(org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType.PARAGRAPH);
            // Word names its built-in headings in lower case ("heading 1")
            style.addNewName().setVal(level > 0 ? name.toLowerCase() : name);
            style.addNewQFormat();
            if (level > 0) {
                style.addNewNext().setVal(BUILT_IN[0]);
                style.addNewPPr().addNewKeepNext();
                style.getPPr().addNewOutlineLvl().setVal(java.math.BigInteger.valueOf(level - 1));
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr run = style.addNewRPr();
                run.addNewB();
                run.addNewSz().setVal(java.math.BigInteger.valueOf(HEADING_SIZES[level - 1]));
            }
            styles.addStyle(new org.apache.poi.xwpf.usermodel.XWPFStyle(style, styles));
        }
        return id;
    }
    /** The style's name as the Styles page shows it: a built-in style's as Word writes it ("heading 1": Heading 1). */
    private static String shown(String name) {
        for (String builtIn : BUILT_IN) {
            if (builtIn.equalsIgnoreCase(name)) {
                return builtIn;
            }
        }
        return name;
    }
    private static org.apache.poi.xwpf.usermodel.XWPFDocument xwpf(emo.wp.control.WordControl word) {
        Object model = word.getDocument().getSysSheet().getBinder().getSource();
        return model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument ? (org.apache.poi.xwpf.usermodel.XWPFDocument) model : null;
    }
}
