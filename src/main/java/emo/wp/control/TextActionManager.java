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
        borders(table, WordActionManager.edges(kind), kind == 10 ? null : colour, width, 0);
    }
    /**
     * Draws the table's edges of the bits (top, bottom, left, right, inside horizontal, inside
     * vertical as {@link WordActionManager#edges}) in the colour, width points wide, in the border
     * pop-ups' line style; or takes them away (no colour).
     */
    private static void borders(org.apache.poi.xslf.usermodel.XSLFTable table, int drawn, java.awt.Color colour, double width, int style) {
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
                    if (colour != null) {
                        table.getCell(row, column).setBorderColor(edges[i], colour);
                        table.getCell(row, column).setBorderWidth(edges[i], width);
                        table.getCell(row, column).setBorderDash(edges[i], DASHES[Math.min(style, DASHES.length - 1)]);
                        table.getCell(row, column).setBorderCompound(edges[i], style >= DASHES.length - 1
                                ? org.apache.poi.sl.usermodel.StrokeStyle.LineCompound.DOUBLE : org.apache.poi.sl.usermodel.StrokeStyle.LineCompound.SINGLE);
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
    /** A slide table's dashes of the border pop-ups' line styles (as {@link WordActionManager#lineStyle}'s): 0 solid, 1 dotted, 2 and 3 dashed, 4 dash dot, 5 dash dot dot, 6 double (solid). */
    private static final org.apache.poi.sl.usermodel.StrokeStyle.LineDash[] DASHES = {org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SOLID,
            org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SYS_DOT, org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SYS_DASH,
            org.apache.poi.sl.usermodel.StrokeStyle.LineDash.DASH, org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SYS_DASH_DOT,
            org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SYS_DASH_DOT_DOT, org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SOLID};
    /**
     * Gives the slide's table the borders as the border pop-up left them (a1, a BorderAttr's edges
     * top, bottom, left, right, inside horizontal and vertical: each drawn in its line style,
     * thickness and colour, or taken away), in POI's model.
     */
    public void setTableBorder(emo.simpletext.editor.TextEditor a0, emo.basic.table.BorderInfo a1) {
        if (a1 instanceof emo.sheet.border.BorderAttr) {
            emo.sheet.border.BorderAttr border = (emo.sheet.border.BorderAttr) a1;
            table(a0, table -> {
                for (int edge = 0; edge < 6; edge++) {
                    boolean on = border.isSelected(edge) && border.getStyle(edge) >= 0;
                    borders(table, 0b100000 >> edge, on ? new java.awt.Color(border.getColor(edge) == null ? 0 : border.getColor(edge).d() & 0xFFFFFF) : null,
                            border.getThickness(edge), Math.max(0, border.getStyle(edge)));
                }
            });
        }
    }
    /**
     * The slide table's borders as the border pop-ups edit them: its rows and columns; its top,
     * bottom, left, right and inside edges (those of its first cell, or of its last row or column)
     * each drawn in its line style, width and colour, or not.
     */
    public static emo.sheet.border.BorderAttr getBorder(org.apache.poi.xslf.usermodel.XSLFTable table) {
        int rows = table.getNumberOfRows(), columns = table.getNumberOfColumns();
        emo.sheet.border.BorderAttr border = new emo.sheet.border.BorderAttr(rows, columns);
        org.apache.poi.xslf.usermodel.XSLFTableCell[] cells = {table.getCell(0, 0), table.getCell(rows - 1, 0), table.getCell(0, 0),
                table.getCell(0, columns - 1), rows > 1 ? table.getCell(0, 0) : null, columns > 1 ? table.getCell(0, 0) : null};
        org.apache.poi.sl.usermodel.TableCell.BorderEdge[] edges = {org.apache.poi.sl.usermodel.TableCell.BorderEdge.top,
                org.apache.poi.sl.usermodel.TableCell.BorderEdge.bottom, org.apache.poi.sl.usermodel.TableCell.BorderEdge.left,
                org.apache.poi.sl.usermodel.TableCell.BorderEdge.right, org.apache.poi.sl.usermodel.TableCell.BorderEdge.bottom,
                org.apache.poi.sl.usermodel.TableCell.BorderEdge.right};
        for (int edge = 0; edge < edges.length; edge++) {
            java.awt.Color colour = cells[edge] == null ? null : cells[edge].getBorderColor(edges[edge]);
            Double width = cells[edge] == null ? null : cells[edge].getBorderWidth(edges[edge]);
            if (colour != null && width != null && width > 0) {
                int style = cells[edge].getBorderCompound(edges[edge]) == org.apache.poi.sl.usermodel.StrokeStyle.LineCompound.DOUBLE ? DASHES.length - 1
                        : Math.max(0, java.util.Arrays.asList(DASHES).indexOf(cells[edge].getBorderDash(edges[edge])));
                border.setEdge(edge, true, style, width.floatValue(), new com.android.b.a.g(0xff000000 | colour.getRGB()));
                border.setBorderType(4);
            }
        }
        return border;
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
        format(shape(a0), paragraph -> indent(paragraph, Math.max(0, paragraph.getIndentLevel() - 1)));
    }
    /** The edited text's paragraphs one indent level (list level) more, up to the ninth. */
    public void barIncreaseIndent(emo.simpletext.editor.TextEditor a0, boolean a1, boolean a2) {
        format(shape(a0), paragraph -> indent(paragraph, Math.min(8, paragraph.getIndentLevel() + 1)));
    }
    /** Puts the paragraph at the indent level; a .ppt's marked changed (POI's setIndentLevel leaves it unmarked, so unwritten). */
    private static void indent(org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph, int level) {
        paragraph.setIndentLevel(level);
        if (paragraph instanceof org.apache.poi.hslf.usermodel.HSLFTextParagraph) {
            ((org.apache.poi.hslf.usermodel.HSLFTextParagraph) paragraph).setDirty();
        }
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
    /** The selected cells of the slide table the editor holds (first row, column, last row, column). */
    private static int[] range(emo.simpletext.editor.TextEditor editor) {
        return ((emo.pg.view.SlideView.Text) editor).getCellRange();
    }
    /** A row above (a1) or below the selected cells of the slide's table, its cells formatted as those beside it, as high. */
    public void insertFTRow(emo.simpletext.editor.TextEditor a0, boolean a1) {
        table(a0, table -> {
            int at = a1 ? range(a0)[0] : range(a0)[2], row = a1 ? at : at + 1;
            table.insertRow(row).setHeight(table.getRowHeight(row == at ? at + 1 : at));
            for (int column = 0; column < table.getNumberOfColumns(); column++) {
                like(table.getCell(row, column), table.getCell(row == at ? at + 1 : at, column));
            }
            table.updateCellAnchor();
        });
    }
    /** Gives the new cell the format (fill, borders, margins) of the one beside it. */
    private static void like(org.apache.poi.xslf.usermodel.XSLFTableCell cell, org.apache.poi.xslf.usermodel.XSLFTableCell beside) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell from = beside == null ? null : (org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell) beside.getXmlObject();
        if (cell != null && from != null && from.isSetTcPr()) {
            ((org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell) cell.getXmlObject()).setTcPr(from.getTcPr());
        }
    }
    /** Takes the rows of the selected cells out of the slide's table (the table itself with its last). */
    public void removeFTRow(emo.simpletext.editor.TextEditor a0) {
        table(a0, table -> {
            int[] range = range(a0);
            for (int row = Math.min(range[2], table.getNumberOfRows() - 1); row >= range[0] && table.getNumberOfRows() > 1; row--) {
                narrow(table, row, true);
                table.removeRow(row);
            }
            table.updateCellAnchor();
        });
    }
    /** Before the table's row (or column) at the index is taken out: each merged cell over it spans one less (the next one taking its place where it starts there). */
    private static void narrow(org.apache.poi.xslf.usermodel.XSLFTable table, int index, boolean row) {
        for (int other = 0; other < (row ? table.getNumberOfColumns() : table.getNumberOfRows()); other++) {
            int first = index;
            while (first > 0 && merged(cell(table, row, first, other), row)) {
                first--;
            }
            org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell origin = cell(table, row, first, other);
            int span = row ? (origin.isSetRowSpan() ? origin.getRowSpan() : 1) : origin.isSetGridSpan() ? origin.getGridSpan() : 1;
            if (span > 1 && first + span > index) {
                org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell kept = first < index ? origin : cell(table, row, index + 1, other);
                if (row) {
                    kept.setVMerge(false);
                    kept.setRowSpan(span - 1);
                } else {
                    kept.setHMerge(false);
                    kept.setGridSpan(span - 1);
                }
            }
        }
    }
    /** The table's cell at the index along rows (or columns) and the other index across. */
    private static org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell cell(org.apache.poi.xslf.usermodel.XSLFTable table, boolean row, int index, int other) {
        return (org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell) (row ? table.getCell(index, other) : table.getCell(other, index)).getXmlObject();
    }
    /** Whether the cell continues the one above (row) or left of it. */
    private static boolean merged(org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell cell, boolean row) {
        return row ? cell.getVMerge() : cell.getHMerge();
    }
    /** A column left (a1) or right of the selected cells of the slide's table, its cells formatted as those beside it, as wide. */
    public void insertFTColumn(emo.simpletext.editor.TextEditor a0, boolean a1) {
        table(a0, table -> {
            int at = a1 ? range(a0)[1] : range(a0)[3], column = a1 ? at : at + 1;
            table.insertColumn(column);
            table.setColumnWidth(column, table.getColumnWidth(column == at ? at + 1 : at));
            for (int row = 0; row < table.getNumberOfRows(); row++) {
                like(table.getCell(row, column), table.getCell(row, column == at ? at + 1 : at));
            }
            table.updateCellAnchor();
        });
    }
    /** Takes the columns of the selected cells out of the slide's table (not its last). */
    public void removeFTColumn(emo.simpletext.editor.TextEditor a0) {
        table(a0, table -> {
            int[] range = range(a0);
            for (int column = Math.min(range[3], table.getNumberOfColumns() - 1); column >= range[1] && table.getNumberOfColumns() > 1; column--) {
                narrow(table, column, false);
                table.removeColumn(column);
            }
            table.updateCellAnchor();
        });
    }
    /** Merges the selected cells of the slide's table into their first, which takes their text. */
    public void mergeFTCell(emo.simpletext.editor.TextEditor a0) {
        table(a0, table -> {
            int[] range = range(a0);
            org.apache.poi.xslf.usermodel.XSLFTableCell first = table.getCell(range[0], range[1]);
            for (int row = range[0]; row <= range[2]; row++) {
                for (int column = range[1]; column <= range[3]; column++) {
                    org.apache.poi.xslf.usermodel.XSLFTableCell cell = table.getCell(row, column);
                    if (cell != first && !cell.getText().isEmpty()) {
                        first.setText(first.getText().isEmpty() ? cell.getText() : first.getText() + "\n" + cell.getText());
                        cell.setText("");
                    }
                }
            }
            table.mergeCells(range[0], range[2], range[1], range[3]);
            table.updateCellAnchor();
        });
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
    /** Empties the selected cells of the slide's table (their text's format stays). */
    public void editClearContent(emo.simpletext.editor.TextEditor a0) {
        table(a0, table -> {
            int[] range = range(a0);
            for (int row = range[0]; row <= range[2]; row++) {
                for (int column = range[1]; column <= range[3]; column++) {
                    table.getCell(row, column).setText("");
                }
            }
        });
    }
    /**
     * Splits the first selected cell of the slide's table into a1 rows and a2 columns: a merged
     * cell gives back the cells it took, and where they are fewer, rows and columns are added
     * beside it (sharing its height and width; the other cells of theirs span them).
     */
    public void splitFTCell(emo.simpletext.editor.TextEditor a0, int a1, int a2, boolean a3) {
        table(a0, table -> {
            int row = range(a0)[0], column = range(a0)[1];
            org.apache.poi.xslf.usermodel.XSLFTableCell cell = table.getCell(row, column);
            int rows = Math.max(1, cell.getRowSpan()), columns = Math.max(1, cell.getGridSpan());
            for (int added = columns; added < a2; added++) {
                table.insertColumn(column + added);
                double width = 0;
                for (int c = column; c < column + added; c++) {
                    width += table.getColumnWidth(c);
                    table.setColumnWidth(c, table.getColumnWidth(c) * added / (added + 1));
                }
                table.setColumnWidth(column + added, width / (added + 1));
            }
            for (int added = rows; added < a1; added++) {
                double height = 0;
                for (int r = row; r < row + added; r++) {
                    height += table.getRowHeight(r);
                    table.setRowHeight(r, table.getRowHeight(r) * added / (added + 1));
                }
                table.insertRow(row + added).setHeight(height / (added + 1));
            }
            int allRows = Math.max(rows, a1), allColumns = Math.max(columns, a2);
            // the other cells beside the rows and columns added span them
            for (int r = 0; r < table.getNumberOfRows() && allColumns > columns; r++) {
                int first = column + columns - 1;
                while (first > 0 && merged(cell(table, false, first, r), false)) {
                    first--;
                }
                if (r < row || r >= row + allRows) {
                    table.mergeCells(r, r, first, first + Math.max(1, table.getCell(r, first).getGridSpan()) - 1 + allColumns - columns);
                }
            }
            for (int c = 0; c < table.getNumberOfColumns() && allRows > rows; c++) {
                int first = row + rows - 1;
                while (first > 0 && merged(cell(table, true, first, c), true)) {
                    first--;
                }
                if (c < column || c >= column + allColumns) {
                    table.mergeCells(first, first + Math.max(1, table.getCell(first, c).getRowSpan()) - 1 + allRows - rows, c, c);
                }
            }
            for (int r = row; r < row + allRows; r++) {
                for (int c = column; c < column + allColumns; c++) {
                    org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell each = (org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell) table.getCell(r, c).getXmlObject();
                    each.setGridSpan(1);
                    each.setRowSpan(1);
                    each.setHMerge(false);
                    each.setVMerge(false);
                }
            }
            for (int r = 0; r < a1; r++) {
                for (int c = 0; c < a2; c++) {
                    int top = row + r * allRows / a1, bottom = row + (r + 1) * allRows / a1 - 1, left = column + c * allColumns / a2, right = column + (c + 1) * allColumns / a2 - 1;
                    if (bottom > top || right > left) {
                        table.mergeCells(top, bottom, left, right);
                    }
                }
            }
            table.updateCellAnchor();
        });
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
