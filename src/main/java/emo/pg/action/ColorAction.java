package emo.pg.action;

/**
 * Document engine stand-in: only the members the app calls; see README. Bullets and numbering of
 * the text of the shape selected on the slide view, by the lists' code: 0 none, 1 to 7 the
 * bullets, 8 to 14 (and -1, the last) the numberings.
 */
public class ColorAction {
    /** The bullets' characters, of codes 1 to 7. */
    private static final char[] BULLETS = {'\u25CF', '\u25CB', '\u25A0', '\u25C6', '\u27A2', '\u2713', '\u2022'};
    /** The numberings, of codes 8 to 14. */
    private static final org.apache.poi.sl.usermodel.AutoNumberingScheme[] NUMBERINGS = {
            org.apache.poi.sl.usermodel.AutoNumberingScheme.arabicPeriod, org.apache.poi.sl.usermodel.AutoNumberingScheme.arabicParenRight,
            org.apache.poi.sl.usermodel.AutoNumberingScheme.romanUcPeriod, org.apache.poi.sl.usermodel.AutoNumberingScheme.alphaUcPeriod,
            org.apache.poi.sl.usermodel.AutoNumberingScheme.alphaLcParenRight, org.apache.poi.sl.usermodel.AutoNumberingScheme.alphaLcPeriod,
            org.apache.poi.sl.usermodel.AutoNumberingScheme.romanLcPeriod};

    private static org.apache.poi.sl.usermodel.Shape<?, ?> selected() {
        return emo.main.MainApp.getInstance().getPresentationView().getSlideView().getSelected();
    }
    /** Gives the selected shape's paragraphs the bullets or numbering of the code (0 none), in POI's model. */
    public static void apply(int listCode) {
        org.apache.poi.sl.usermodel.Shape<?, ?> shape = selected();
        if (shape == null) {
            return;
        }
        int code = listCode == -1 ? 14 : listCode;
        for (org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph : emo.pg.model.SlideDesign.paragraphs(shape)) {
            if (paragraph instanceof org.apache.poi.xslf.usermodel.XSLFTextParagraph) {
                apply((org.apache.poi.xslf.usermodel.XSLFTextParagraph) paragraph, code);
            } else if (code >= 1 && code <= BULLETS.length) {
                paragraph.setBulletStyle(BULLETS[code - 1]);
            } else if (code > BULLETS.length && code <= BULLETS.length + NUMBERINGS.length) {
                paragraph.setBulletStyle(NUMBERINGS[code - BULLETS.length - 1]);
            } else {
                paragraph.setBulletStyle();
            }
        }
        emo.main.MainApp.getInstance().getActiveMediator().fireChangeEvent(shape, 0);
    }
    /** A .pptx paragraph's bullet, numbering or none (a:buNone) in place of its own. */
    private static void apply(org.apache.poi.xslf.usermodel.XSLFTextParagraph paragraph, int code) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties properties = paragraph.getXmlObject().isSetPPr()
                ? paragraph.getXmlObject().getPPr() : paragraph.getXmlObject().addNewPPr();
        if (properties.isSetBuNone()) {
            properties.unsetBuNone();
        }
        if (properties.isSetBuChar()) {
            properties.unsetBuChar();
        }
        if (properties.isSetBuAutoNum()) {
            properties.unsetBuAutoNum();
        }
        if (properties.isSetBuFont()) {
            properties.unsetBuFont();
        }
        if (code >= 1 && code <= BULLETS.length) {
            properties.addNewBuFont().setTypeface("Arial");
            properties.addNewBuChar().setChar(String.valueOf(BULLETS[code - 1]));
        } else if (code > BULLETS.length && code <= BULLETS.length + NUMBERINGS.length) {
            paragraph.setBulletAutoNumber(NUMBERINGS[code - BULLETS.length - 1], 1);
        } else {
            properties.addNewBuNone();
        }
    }
    /** 59: the code of the selected shape's first paragraph's bullets or numbering (0 none), or null with no text selected. */
    public static java.lang.Integer get() {
        java.util.List<org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?>> paragraphs = emo.pg.model.SlideDesign.paragraphs(selected());
        org.apache.poi.sl.usermodel.TextParagraph.BulletStyle style = paragraphs.isEmpty() ? null : paragraphs.get(0).getBulletStyle();
        if (paragraphs.isEmpty() || style == null) {
            return paragraphs.isEmpty() ? null : 0;
        }
        int numbering = java.util.Arrays.asList(NUMBERINGS).indexOf(style.getAutoNumberingScheme());
        int bullet = style.getBulletCharacter() == null ? -1 : new String(BULLETS).indexOf(style.getBulletCharacter());
        return numbering >= 0 ? BULLETS.length + 1 + numbering : bullet >= 0 ? bullet + 1 : 0;
    }
}
