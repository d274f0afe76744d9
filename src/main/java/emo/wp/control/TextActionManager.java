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
        format(shape(a0), paragraph -> paragraph.setLineSpacing(a1 * 100.0));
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
    /**
     * Gives the slide's table the table style of the code a1 (for a2 0; the style's options 1 to
     * 4 are not kept) as Word's tables take it: the style's colour on all its borders, its first row
     * filled in a tint of it and every other row after in a lighter one, in POI's model.
     */
    public void autoFormateForFT(emo.simpletext.editor.TextEditor a0, int a1, int a2) {
        int colour = WordActionManager.styleColour(a1);
        if (a2 == 0 && colour >= 0) {
            table(a0, table -> {
                borders(table, 0, new java.awt.Color(colour), 1);
                for (int row = 0; row < table.getNumberOfRows(); row++) {
                    Integer band = WordActionManager.band(colour, row);
                    for (int column = 0; column < table.getNumberOfColumns(); column++) {
                        table.getCell(row, column).setFillColor(band == null ? null : new java.awt.Color(band));
                    }
                }
            });
        }
    }
    /** Changes the slide's table the editor holds (when it holds one); the slides show it, the file is to be saved and the edit can be undone. */
    private static void table(emo.simpletext.editor.TextEditor editor, java.util.function.Consumer<org.apache.poi.xslf.usermodel.XSLFTable> change) {
        if (shape(editor) instanceof org.apache.poi.xslf.usermodel.XSLFTable) {
            change.accept((org.apache.poi.xslf.usermodel.XSLFTable) shape(editor));
            emo.main.MainApp.getInstance().getActiveMediator().fireChangeEvent(shape(editor), 0);
        }
    }
    /**
     * Draws the table's borders of the kind (as Word's, {@link WordActionManager#edges}: all,
     * outside, inside, none, one side, inside horizontal or vertical) in the colour, width points
     * wide, on the edges of its cells.
     */
    private static void borders(org.apache.poi.xslf.usermodel.XSLFTable table, int kind, java.awt.Color colour, double width) {
        int drawn = WordActionManager.edges(kind);
        int rows = table.getNumberOfRows(), columns = table.getNumberOfColumns();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // top, bottom, left, right: each the table's side or an inside line
                int[] bits = {row == 0 ? 0b100000 : 0b000010, row == rows - 1 ? 0b010000 : 0b000010,
                        column == 0 ? 0b001000 : 0b000001, column == columns - 1 ? 0b000100 : 0b000001};
                org.apache.poi.sl.usermodel.TableCell.BorderEdge[] edges = {org.apache.poi.sl.usermodel.TableCell.BorderEdge.top,
                        org.apache.poi.sl.usermodel.TableCell.BorderEdge.bottom, org.apache.poi.sl.usermodel.TableCell.BorderEdge.left,
                        org.apache.poi.sl.usermodel.TableCell.BorderEdge.right};
                for (int i = 0; i < edges.length; i++) {
                    if ((drawn & bits[i]) == 0) {
                        continue;
                    }
                    // the edge's line gives way to the new one (POI adds a colour to a line's own)
                    table.getCell(row, column).removeBorder(edges[i]);
                    if (kind != 10) {
                        table.getCell(row, column).setBorderColor(edges[i], colour);
                        table.getCell(row, column).setBorderWidth(edges[i], width);
                    }
                }
            }
        }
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
    /** Gives the slide's table the borders of the kind a1 (see {@link #borders}) in the colour a2 (black for none), a4 points wide. */
    public void setTableBorder(emo.simpletext.editor.TextEditor a0, int a1, com.android.b.a.g a2, int a3, float a4) {
        table(a0, table -> borders(table, a1, new java.awt.Color(a2 == null ? 0 : a2.d() & 0xFFFFFF), a4));
    }
    /** Gives the slide's table the borders of the kind a1, black and half a point wide. */
    public void setTableBorder(emo.simpletext.editor.TextEditor a0, int a1, java.lang.Object a2) {
        table(a0, table -> borders(table, a1, java.awt.Color.BLACK, 0.5));
    }
    /** The edited text's paragraphs one indent level (list level) less, down to the first. */
    public void barReduceIndent(emo.simpletext.editor.TextEditor a0, boolean a1, boolean a2) {
        format(shape(a0), paragraph -> paragraph.setIndentLevel(Math.max(0, paragraph.getIndentLevel() - 1)));
    }
    /** The edited text's paragraphs one indent level (list level) more, up to the ninth. */
    public void barIncreaseIndent(emo.simpletext.editor.TextEditor a0, boolean a1, boolean a2) {
        format(shape(a0), paragraph -> paragraph.setIndentLevel(Math.min(8, paragraph.getIndentLevel() + 1)));
    }
    /** Fills the slide table's cells in the colour a1, or takes their fill away (null, or a colour of no alpha), in POI's model. */
    public void setTableShade(emo.simpletext.editor.TextEditor a0, java.lang.Integer a1) {
        table(a0, table -> {
            for (int row = 0; row < table.getNumberOfRows(); row++) {
                for (int column = 0; column < table.getNumberOfColumns(); column++) {
                    table.getCell(row, column).setFillColor(a1 != null && a1 >>> 24 != 0 ? new java.awt.Color(a1 & 0xFFFFFF) : null);
                }
            }
        });
    }
    public void barFontColor(emo.simpletext.editor.TextEditor a0, com.android.b.a.g a1) {
    }
    public void barBold(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    /** The edited text in the font of the name, in POI's model. */
    public void barFontName(emo.simpletext.editor.TextEditor a0, java.lang.String a1) {
        format(shape(a0), paragraph -> paragraph.getTextRuns().forEach(run -> run.setFontFamily(a1)));
    }
    /** The edited text italic (a1) or not, in POI's model. */
    public void barItalic(emo.simpletext.editor.TextEditor a0, boolean a1) {
        format(shape(a0), paragraph -> paragraph.getTextRuns().forEach(run -> run.setItalic(a1)));
    }
    /** Aligns the edited text's paragraphs: 0 left, 1 centre, 2 right, 3 justified, 4 distributed; in POI's model. */
    public void barAlignment(emo.simpletext.editor.TextEditor a0, int a1) {
        format(shape(a0), paragraph -> paragraph.setTextAlign(emo.pg.model.SlideDesign.ALIGNS.get(a1)));
    }
    /** The edited text underlined (a1) or not, in POI's model. */
    public void fontUnderLine(emo.simpletext.editor.TextEditor a0, boolean a1) {
        format(shape(a0), paragraph -> paragraph.getTextRuns().forEach(run -> run.setUnderlined(a1)));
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
    /** Takes the slide's table out of its slide (the shape's delete). */
    public void removeFTTable(emo.simpletext.editor.TextEditor a0) {
        if (shape(a0) instanceof org.apache.poi.sl.usermodel.TableShape) {
            emo.main.MainApp.getInstance().getActiveMediator().delete(null);
        }
    }
    public void insertHyperlink(emo.simpletext.editor.TextEditor a0, java.lang.Object a1) {
    }
    public void editHyperlink(emo.simpletext.editor.TextEditor a0) {
    }
    /** 62: takes the edited text's run formatting off (it takes its placeholder's again), in POI's model. */
    public void editClearFormat(emo.simpletext.editor.TextEditor a0) {
        format(shape(a0), paragraph -> paragraph.getTextRuns().forEach(run -> {
            if (run instanceof org.apache.poi.xslf.usermodel.XSLFTextRun && ((org.apache.poi.xslf.usermodel.XSLFTextRun) run).getRPr(false) != null) {
                ((org.apache.poi.xslf.usermodel.XSLFTextRun) run).getRPr(false).set(org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties.Factory.newInstance());
            } else if (!(run instanceof org.apache.poi.xslf.usermodel.XSLFTextRun)) {
                run.setBold(false);
                run.setItalic(false);
                run.setUnderlined(false);
                run.setStrikethrough(false);
                run.setFontSize(null);
            }
        }));
    }
    public void editSelectAll(emo.simpletext.editor.TextEditor a0) {
    }
    public void editClearContent(emo.simpletext.editor.TextEditor a0) {
    }
    public void splitFTCell(emo.simpletext.editor.TextEditor a0, int a1, int a2, boolean a3) {
    }
    /** 627: the edited text's size the next larger (a1) or smaller of Word's font size list, in POI's model. */
    public void barChangeFontSizeByList(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
        format(shape(a0), paragraph -> paragraph.getTextRuns().forEach(
                run -> run.setFontSize(WordActionManager.nextSize(run.getFontSize() == null ? 18 : run.getFontSize(), a1))));
    }
    public void setLeafAttributes(emo.simpletext.editor.TextEditor a0, long[] a1, emo.simpletext.model.AttributeSet a2, boolean a3) {
    }
    /** Strikes the text of the shape selected on the mediator's slide view through (a2) or not. */
    public static void fontStrike_TextBox(emo.api.shape.DrawObject[] a0, emo.shape.warp.EditController a1, java.lang.Boolean a2) {
        java.lang.Object view = a1.getView();
        strike(view instanceof emo.pg.view.SlideView ? ((emo.pg.view.SlideView) view).getSelected() : null, a2);
    }
}
