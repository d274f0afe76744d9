/*
 * Turns the paragraphs covering the selection into one new single-level list in the POI model, or
 * strips their numbering when kind is 0 or less. It then flags the document as modified and lays
 * it out again. Each positive kind adds a new list definition; none is reused.
 */
package emo.wp.list.numbering;

/** Document engine stand-in: only the members the app calls; see README. */
public class NumberingHandler {
    public NumberingHandler() {
    }
    /** Makes the paragraphs of the selection, or the caret's, a new list in POI's model: 1 to 6 bulleted, from 7 numbered; 0 no list. */
    public static void applyNumbering(emo.wp.control.WordControl word, int kind) {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = word.getDocument().getParagraphs(word.getSelectionStart(), word.getSelectionEnd());
        // A selection that touches no paragraph changes nothing, not even the modified flag.
        if (paragraphs.isEmpty()) {
            return;
        }
        java.math.BigInteger id = null;
        if (kind > 0) {
            org.apache.poi.xwpf.usermodel.XWPFNumbering numbering = paragraphs.get(0).getDocument().createNumbering();
            org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAbstractNum list = org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAbstractNum.Factory.newInstance();
            // The definition's id is the count of existing ones: with two already defined, it gets
            // 2.
            list.setAbstractNumId(java.math.BigInteger.valueOf(numbering.getAbstractNums().size()));
            org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl level = list.addNewLvl();
            level.setIlvl(java.math.BigInteger.ZERO);
            level.addNewStart().setVal(java.math.BigInteger.ONE);
            // Kinds 1 to 6 all give the same bullet; kind 7 and above number 1., 2., 3., from the
            // level's start of 1.
            level.addNewNumFmt().setVal(kind <= 6 ? org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat.BULLET
                    : org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat.DECIMAL);
            level.addNewLvlText().setVal(kind <= 6 ? "\u2022" : "%1.");
            // The abstract definition is registered first, then a num instance over it, whose id
            // the paragraphs take.
            id = numbering.addNum(numbering.addAbstractNum(new org.apache.poi.xwpf.usermodel.XWPFAbstractNum(list, numbering)));
        }
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : paragraphs) {
            if (id != null) {
                p.setNumID(id);
                p.setNumILvl(java.math.BigInteger.ZERO);
            } else if (p.getCTP().isSetPPr() && p.getCTP().getPPr().isSetNumPr()) {
                p.getCTP().getPPr().unsetNumPr();
            }
        }
        word.getDocument().getSysSheet().setModified(true);
        word.relayout();
    }
    public static java.lang.Object getNumbering(emo.wp.control.WordControl word, emo.api.shape.DrawObject[] objects) {
        return null;
    }
}
