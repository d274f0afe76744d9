package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. The text actions of a text box being edited on a slide (the base of Word's). */
public class TextActionManager {
    /** The slide's shape whose text the editor holds, or null. */
    private static org.apache.poi.sl.usermodel.Shape<?, ?> shape(emo.simpletext.editor.TextEditor editor) {
        return editor instanceof emo.pg.view.SlideView.Text ? ((emo.pg.view.SlideView.Text) editor).getShape() : null;
    }
    /** Gives each paragraph of the shape's text the format; the slides show it, the file is to be saved and the edit can be undone. */
    private static void format(org.apache.poi.sl.usermodel.Shape<?, ?> shape, java.util.function.Consumer<org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?>> format) {
        if (shape != null) {
            emo.pg.model.SlideDesign.paragraphs(shape).forEach(format);
            emo.main.MainApp.getInstance().getActiveMediator().fireChangeEvent(shape, 0);
        }
    }
    /** The lines of the edited text a1 times as far apart as single spacing, in POI's model. */
    public void barLineSpace(emo.simpletext.editor.TextEditor a0, float a1) {
        lineSpace(shape(a0), a1);
    }
    /** The lines of the shape's text a1 times as far apart as single spacing. */
    public static void lineSpace(org.apache.poi.sl.usermodel.Shape<?, ?> shape, float times) {
        format(shape, paragraph -> paragraph.setLineSpacing(times * 100.0));
    }
    public void setFontSize(emo.simpletext.editor.TextEditor a0, float a1) {
    }
    /** Strikes the edited text through (a1) or not, in POI's model. */
    public void setStrike(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
        strike(shape(a0), a1);
    }
    private static void strike(org.apache.poi.sl.usermodel.Shape<?, ?> shape, boolean strike) {
        format(shape, paragraph -> paragraph.getTextRuns().forEach(run -> run.setStrikethrough(strike)));
    }
    public void autoFormateForFT(emo.simpletext.editor.TextEditor a0, int a1, int a2) {
    }
    public void titleRepeatForFT(emo.simpletext.editor.TextEditor a0) {
    }
    public void setFTMoveByText(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
    }
    public void setFTAllowLap(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
    }
    public void setFTWrapLevel(emo.simpletext.editor.TextEditor a0, java.lang.Float a1) {
    }
    public void setFTWrapUpAndDown(emo.simpletext.editor.TextEditor a0, java.lang.Integer a1, java.lang.Float a2) {
    }
    public void hideFTTableBorder(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void setAutoWrap(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
    }
    public void setCellTextVerAlignment(emo.simpletext.editor.TextEditor a0, byte a1) {
    }
    public void setTableBorder(emo.simpletext.editor.TextEditor a0, emo.basic.table.BorderInfo a1) {
    }
    public void setTableBorder(emo.simpletext.editor.TextEditor a0, int a1, com.android.b.a.g a2, int a3, float a4) {
    }
    public void setTableBorder(emo.simpletext.editor.TextEditor a0, int a1, java.lang.Object a2) {
    }
    /** The edited text's paragraphs one indent level (list level) less, down to the first. */
    public void barReduceIndent(emo.simpletext.editor.TextEditor a0, boolean a1, boolean a2) {
        format(shape(a0), paragraph -> paragraph.setIndentLevel(Math.max(0, paragraph.getIndentLevel() - 1)));
    }
    /** The edited text's paragraphs one indent level (list level) more, up to the ninth. */
    public void barIncreaseIndent(emo.simpletext.editor.TextEditor a0, boolean a1, boolean a2) {
        format(shape(a0), paragraph -> paragraph.setIndentLevel(Math.min(8, paragraph.getIndentLevel() + 1)));
    }
    public void setTableShade(emo.simpletext.editor.TextEditor a0, java.lang.Integer a1) {
    }
    public void barFontColor(emo.simpletext.editor.TextEditor a0, com.android.b.a.g a1) {
    }
    public void barBold(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void barFontName(emo.simpletext.editor.TextEditor a0, java.lang.String a1) {
    }
    public void barItalic(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void barAlignment(emo.simpletext.editor.TextEditor a0, int a1) {
    }
    public void fontUnderLine(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void insertFTRow(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void removeFTRow(emo.simpletext.editor.TextEditor a0) {
    }
    public void insertFTColumn(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void removeFTColumn(emo.simpletext.editor.TextEditor a0) {
    }
    public void mergeFTCell(emo.simpletext.editor.TextEditor a0) {
    }
    public void removeFTTable(emo.simpletext.editor.TextEditor a0) {
    }
    public void insertHyperlink(emo.simpletext.editor.TextEditor a0, java.lang.Object a1) {
    }
    public void editHyperlink(emo.simpletext.editor.TextEditor a0) {
    }
    public void editClearFormat(emo.simpletext.editor.TextEditor a0) {
    }
    public void editSelectAll(emo.simpletext.editor.TextEditor a0) {
    }
    public void editClearContent(emo.simpletext.editor.TextEditor a0) {
    }
    public void splitFTCell(emo.simpletext.editor.TextEditor a0, int a1, int a2, boolean a3) {
    }
    public void barChangeFontSizeByList(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
    }
    public void setLeafAttributes(emo.simpletext.editor.TextEditor a0, long[] a1, emo.simpletext.model.AttributeSet a2, boolean a3) {
    }
    /** Strikes the text of the shape selected on the mediator's slide view through (a2) or not. */
    public static void fontStrike_TextBox(emo.api.shape.DrawObject[] a0, emo.shape.warp.EditController a1, java.lang.Boolean a2) {
        java.lang.Object view = a1.getView();
        strike(view instanceof emo.pg.view.SlideView ? ((emo.pg.view.SlideView) view).getSelected() : null, a2);
    }
}
