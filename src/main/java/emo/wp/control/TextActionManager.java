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
    /** The lines of the edited text the spacing times as far apart as single spacing, in POI's model. */
    public void barLineSpace(emo.simpletext.editor.TextEditor editor, float spacing) {
        format(shape(editor), paragraph -> paragraph.setLineSpacing(spacing * 100.0));
    }
    public void setFontSize(emo.simpletext.editor.TextEditor editor, float size) {
    }
    /** Strikes the edited text through or not, in POI's model. */
    public void setStrike(emo.simpletext.editor.TextEditor editor, java.lang.Boolean strike) {
        strike(shape(editor), strike);
    }
    private static void strike(org.apache.poi.sl.usermodel.Shape<?, ?> shape, boolean strike) {
        format(shape, paragraph -> paragraph.getTextRuns().forEach(run -> run.setStrikethrough(strike)));
    }
    /**
     * Gives the slide's table the table style of the code (for option 0; the style's options 1 to
     * 4 are not kept) as Word's tables take it: the style's colour on all its borders, its first row
     * filled in a tint of it and every other row after in a lighter one, in POI's model.
     */
    public void autoFormateForFT(emo.simpletext.editor.TextEditor editor, int code, int option) {
        int colour = WordActionManager.styleColour(code);
        if (option == 0 && colour >= 0) {
            table(editor, table -> {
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
    public void titleRepeatForFT(emo.simpletext.editor.TextEditor editor) {
    }
    public void setFTMoveByText(emo.simpletext.editor.TextEditor editor, java.lang.Boolean move) {
    }
    public void setFTAllowLap(emo.simpletext.editor.TextEditor editor, java.lang.Boolean allow) {
    }
    public void setFTWrapLevel(emo.simpletext.editor.TextEditor editor, java.lang.Float level) {
    }
    public void setFTWrapUpAndDown(emo.simpletext.editor.TextEditor editor, java.lang.Integer a1, java.lang.Float a2) {
    }
    public void hideFTTableBorder(emo.simpletext.editor.TextEditor editor, boolean hide) {
    }
    public void setAutoWrap(emo.simpletext.editor.TextEditor editor, java.lang.Boolean wrap) {
    }
    public void setCellTextVerAlignment(emo.simpletext.editor.TextEditor editor, byte alignment) {
    }
    /** A slide table's dashes of the border pop-ups' line styles (as {@link WordActionManager#lineStyle}'s): 0 solid, 1 dotted, 2 and 3 dashed, 4 dash dot, 5 dash dot dot, 6 double (solid). */
    private static final org.apache.poi.sl.usermodel.StrokeStyle.LineDash[] DASHES = {org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SOLID,
            org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SYS_DOT, org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SYS_DASH,
            org.apache.poi.sl.usermodel.StrokeStyle.LineDash.DASH, org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SYS_DASH_DOT,
            org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SYS_DASH_DOT_DOT, org.apache.poi.sl.usermodel.StrokeStyle.LineDash.SOLID};
    /**
     * Gives the slide's table the borders as the border pop-up left them (borderInfo, a BorderAttr's edges
     * top, bottom, left, right, inside horizontal and vertical: each drawn in its line style,
     * thickness and colour, or taken away), in POI's model.
     */
    public void setTableBorder(emo.simpletext.editor.TextEditor editor, emo.basic.table.BorderInfo borderInfo) {
        if (borderInfo instanceof emo.sheet.border.BorderAttr) {
            emo.sheet.border.BorderAttr border = (emo.sheet.border.BorderAttr) borderInfo;
            table(editor, table -> {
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
    /** Gives the slide's table the borders of the kind (see {@link #borders}) in the colour (black for none), width points wide. */
    public void setTableBorder(emo.simpletext.editor.TextEditor editor, int kind, com.android.b.a.g color, int a3, float width) {
        table(editor, table -> borders(table, kind, new java.awt.Color(color == null ? 0 : color.d() & 0xFFFFFF), width));
    }
    /** Gives the slide's table the borders of the kind, black and half a point wide. */
    public void setTableBorder(emo.simpletext.editor.TextEditor editor, int kind, java.lang.Object a2) {
        table(editor, table -> borders(table, kind, java.awt.Color.BLACK, 0.5));
    }
    /** The edited text's paragraphs one indent level (list level) less, down to the first. */
    public void barReduceIndent(emo.simpletext.editor.TextEditor editor, boolean a1, boolean a2) {
        format(shape(editor), paragraph -> indent(paragraph, Math.max(0, paragraph.getIndentLevel() - 1)));
    }
    /** The edited text's paragraphs one indent level (list level) more, up to the ninth. */
    public void barIncreaseIndent(emo.simpletext.editor.TextEditor editor, boolean a1, boolean a2) {
        format(shape(editor), paragraph -> indent(paragraph, Math.min(8, paragraph.getIndentLevel() + 1)));
    }
    /** Puts the paragraph at the indent level; a .ppt's marked changed (POI's setIndentLevel leaves it unmarked, so unwritten). */
    private static void indent(org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph, int level) {
        paragraph.setIndentLevel(level);
        if (paragraph instanceof org.apache.poi.hslf.usermodel.HSLFTextParagraph) {
            ((org.apache.poi.hslf.usermodel.HSLFTextParagraph) paragraph).setDirty();
        }
    }
    /** Fills the slide table's cells in the colour, or takes their fill away (null, or a colour of no alpha), in POI's model. */
    public void setTableShade(emo.simpletext.editor.TextEditor editor, java.lang.Integer color) {
        table(editor, table -> {
            for (int row = 0; row < table.getNumberOfRows(); row++) {
                for (int column = 0; column < table.getNumberOfColumns(); column++) {
                    table.getCell(row, column).setFillColor(color != null && color >>> 24 != 0 ? new java.awt.Color(color & 0xFFFFFF) : null);
                }
            }
        });
    }
    public void barFontColor(emo.simpletext.editor.TextEditor editor, com.android.b.a.g color) {
    }
    public void barBold(emo.simpletext.editor.TextEditor editor, boolean bold) {
    }
    /** The edited text in the font of the name, in POI's model. */
    public void barFontName(emo.simpletext.editor.TextEditor editor, java.lang.String name) {
        format(shape(editor), paragraph -> paragraph.getTextRuns().forEach(run -> run.setFontFamily(name)));
    }
    /** The edited text italic or not, in POI's model. */
    public void barItalic(emo.simpletext.editor.TextEditor editor, boolean italic) {
        format(shape(editor), paragraph -> paragraph.getTextRuns().forEach(run -> run.setItalic(italic)));
    }
    /** Aligns the edited text's paragraphs: 0 left, 1 centre, 2 right, 3 justified, 4 distributed; in POI's model. */
    public void barAlignment(emo.simpletext.editor.TextEditor editor, int alignment) {
        format(shape(editor), paragraph -> paragraph.setTextAlign(emo.pg.model.SlideDesign.ALIGNS.get(alignment)));
    }
    /** The edited text underlined or not, in POI's model. */
    public void fontUnderLine(emo.simpletext.editor.TextEditor editor, boolean underline) {
        format(shape(editor), paragraph -> paragraph.getTextRuns().forEach(run -> run.setUnderlined(underline)));
    }
    /** The selected cells of the slide table the editor holds (first row, column, last row, column). */
    private static int[] range(emo.simpletext.editor.TextEditor editor) {
        return ((emo.pg.view.SlideView.Text) editor).getCellRange();
    }
    /** A row above or below the selected cells of the slide's table, its cells formatted as those beside it, as high. */
    public void insertFTRow(emo.simpletext.editor.TextEditor editor, boolean above) {
        table(editor, table -> {
            int at = above ? range(editor)[0] : range(editor)[2], row = above ? at : at + 1;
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
    public void removeFTRow(emo.simpletext.editor.TextEditor editor) {
        table(editor, table -> {
            int[] range = range(editor);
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
    /** A column left or right of the selected cells of the slide's table, its cells formatted as those beside it, as wide. */
    public void insertFTColumn(emo.simpletext.editor.TextEditor editor, boolean left) {
        table(editor, table -> {
            int at = left ? range(editor)[1] : range(editor)[3], column = left ? at : at + 1;
            table.insertColumn(column);
            table.setColumnWidth(column, table.getColumnWidth(column == at ? at + 1 : at));
            for (int row = 0; row < table.getNumberOfRows(); row++) {
                like(table.getCell(row, column), table.getCell(row, column == at ? at + 1 : at));
            }
            table.updateCellAnchor();
        });
    }
    /** Takes the columns of the selected cells out of the slide's table (not its last). */
    public void removeFTColumn(emo.simpletext.editor.TextEditor editor) {
        table(editor, table -> {
            int[] range = range(editor);
            for (int column = Math.min(range[3], table.getNumberOfColumns() - 1); column >= range[1] && table.getNumberOfColumns() > 1; column--) {
                narrow(table, column, false);
                table.removeColumn(column);
            }
            table.updateCellAnchor();
        });
    }
    /** Merges the selected cells of the slide's table into their first, which takes their text. */
    public void mergeFTCell(emo.simpletext.editor.TextEditor editor) {
        table(editor, table -> {
            int[] range = range(editor);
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
    public void removeFTTable(emo.simpletext.editor.TextEditor editor) {
        if (shape(editor) instanceof org.apache.poi.sl.usermodel.TableShape) {
            emo.main.MainApp.getInstance().getActiveMediator().delete(null);
        }
    }
    public void insertHyperlink(emo.simpletext.editor.TextEditor editor, java.lang.Object hyperlink) {
    }
    public void editHyperlink(emo.simpletext.editor.TextEditor editor) {
    }
    /** 62: takes the edited text's run formatting off (it takes its placeholder's again), in POI's model. */
    public void editClearFormat(emo.simpletext.editor.TextEditor editor) {
        format(shape(editor), paragraph -> paragraph.getTextRuns().forEach(run -> {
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
    public void editSelectAll(emo.simpletext.editor.TextEditor editor) {
    }
    /** Empties the selected cells of the slide's table (their text's format stays). */
    public void editClearContent(emo.simpletext.editor.TextEditor editor) {
        table(editor, table -> {
            int[] range = range(editor);
            for (int row = range[0]; row <= range[2]; row++) {
                for (int column = range[1]; column <= range[3]; column++) {
                    table.getCell(row, column).setText("");
                }
            }
        });
    }
    /**
     * Splits the first selected cell of the slide's table into so many rows and columns: a merged
     * cell gives back the cells it took, and where they are fewer, rows and columns are added
     * beside it (sharing its height and width; the other cells of theirs span them).
     */
    public void splitFTCell(emo.simpletext.editor.TextEditor editor, int rowCount, int columnCount, boolean merge) {
        table(editor, table -> {
            int row = range(editor)[0], column = range(editor)[1];
            org.apache.poi.xslf.usermodel.XSLFTableCell cell = table.getCell(row, column);
            int rows = Math.max(1, cell.getRowSpan()), columns = Math.max(1, cell.getGridSpan());
            for (int added = columns; added < columnCount; added++) {
                table.insertColumn(column + added);
                double width = 0;
                for (int c = column; c < column + added; c++) {
                    width += table.getColumnWidth(c);
                    table.setColumnWidth(c, table.getColumnWidth(c) * added / (added + 1));
                }
                table.setColumnWidth(column + added, width / (added + 1));
            }
            for (int added = rows; added < rowCount; added++) {
                double height = 0;
                for (int r = row; r < row + added; r++) {
                    height += table.getRowHeight(r);
                    table.setRowHeight(r, table.getRowHeight(r) * added / (added + 1));
                }
                table.insertRow(row + added).setHeight(height / (added + 1));
            }
            int allRows = Math.max(rows, rowCount), allColumns = Math.max(columns, columnCount);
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
            for (int r = 0; r < rowCount; r++) {
                for (int c = 0; c < columnCount; c++) {
                    int top = row + r * allRows / rowCount, bottom = row + (r + 1) * allRows / rowCount - 1, left = column + c * allColumns / columnCount, right = column + (c + 1) * allColumns / columnCount - 1;
                    if (bottom > top || right > left) {
                        table.mergeCells(top, bottom, left, right);
                    }
                }
            }
            table.updateCellAnchor();
        });
    }
    /** 627: the edited text's size the next larger or smaller of Word's font size list, in POI's model. */
    public void barChangeFontSizeByList(emo.simpletext.editor.TextEditor editor, java.lang.Boolean larger) {
        format(shape(editor), paragraph -> paragraph.getTextRuns().forEach(
                run -> run.setFontSize(WordActionManager.nextSize(run.getFontSize() == null ? 18 : run.getFontSize(), larger))));
    }
    public void setLeafAttributes(emo.simpletext.editor.TextEditor editor, long[] areas, emo.simpletext.model.AttributeSet attrs, boolean a3) {
    }
    /** Strikes the text of the shape selected on the mediator's slide view through or not. */
    public static void fontStrike_TextBox(emo.api.shape.DrawObject[] objects, emo.shape.warp.EditController mediator, java.lang.Boolean strike) {
        java.lang.Object view = mediator.getView();
        strike(view instanceof emo.pg.view.SlideView ? ((emo.pg.view.SlideView) view).getSelected() : null, strike);
    }
}
