package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordActionManager extends emo.wp.control.TextActionManager {
    public WordActionManager() {
    }
    /** Gives the caret's table the table style of the code (for option 0; the style's options 1 to 4 are not kept), in POI's model. */
    public void autoFormateForFT(emo.wp.control.WordControl word, int code, int option) {
        if (option == 0) {
            table(word, cell -> style(cell.getTableRow().getTable(), code));
        }
    }
    /** The alignments of barAlignment's and paraAlign_TextBox's codes. */
    private static final org.apache.poi.xwpf.usermodel.ParagraphAlignment[] ALIGNS = {org.apache.poi.xwpf.usermodel.ParagraphAlignment.LEFT,
            org.apache.poi.xwpf.usermodel.ParagraphAlignment.CENTER, org.apache.poi.xwpf.usermodel.ParagraphAlignment.RIGHT,
            org.apache.poi.xwpf.usermodel.ParagraphAlignment.BOTH, org.apache.poi.xwpf.usermodel.ParagraphAlignment.DISTRIBUTE};
    /** Aligns the paragraphs of the selection, or the caret's: 0 left, 1 centre, 2 right, 3 both sides, 4 distributed; in POI's model. */
    public void barAlignment(emo.wp.control.WordControl word, int alignment) {
        org.apache.poi.xwpf.usermodel.ParagraphAlignment[] aligns = ALIGNS;
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = word.getDocument().getParagraphs(word.getSelectionStart(), word.getSelectionEnd());
        java.util.List<org.apache.poi.xwpf.usermodel.ParagraphAlignment> before = new java.util.ArrayList<>();
        paragraphs.forEach(p -> before.add(p.getAlignment()));
        Runnable edit = () -> {
            paragraphs.forEach(p -> p.setAlignment(aligns[alignment]));
            word.relayout();
        };
        edit.run();
        word.edited(() -> {
            for (int i = 0; i < paragraphs.size(); i++) {
                paragraphs.get(i).setAlignment(before.get(i));
            }
            word.relayout();
        }, edit);
    }
    /** 53 with no value: the selected text bold, or not where the caret's run (the selection's first) is. */
    public void barBold(emo.wp.control.WordControl word) {
        barBold(word, !caretRun(word).map(org.apache.poi.xwpf.usermodel.XWPFRun::isBold).orElse(false));
    }
    /** The caret's run, or the selection's first (FormatInfo.caret), if there is one. */
    private static java.util.Optional<org.apache.poi.xwpf.usermodel.XWPFRun> caretRun(emo.wp.control.WordControl word) {
        Object[] caret = emo.wp.stat.format.FormatInfo.caret(word);
        return java.util.Optional.ofNullable(caret == null ? null : (org.apache.poi.xwpf.usermodel.XWPFRun) caret[2]);
    }
    public void barBold(emo.wp.control.WordControl word, boolean bold) {
        format(word, run -> run.setBold(bold));
    }
    public void barFontColor(emo.wp.control.WordControl word, com.android.b.a.g color) {
        format(word, run -> run.setColor(String.format("%06X", color.d() & 0xffffff)));
    }
    public void barFontName(emo.wp.control.WordControl word, java.lang.String name) {
        format(word, run -> run.setFontFamily(name));
    }
    /** Moves the left edge of the selection's paragraphs, or the caret's, to the next default tab stop (half an inch), in POI's model. */
    public void barIncreaseIndent(emo.wp.control.WordControl word, boolean a1, boolean a2) {
        formatParagraphs(word, p -> p.setIndentationLeft((Math.max(0, p.getIndentationLeft()) / 720 + 1) * 720));
    }
    /** 54 with no value: the selected text italic, or not where the caret's run is. */
    public void barItalic(emo.wp.control.WordControl word) {
        barItalic(word, !caretRun(word).map(org.apache.poi.xwpf.usermodel.XWPFRun::isItalic).orElse(false));
    }
    public void barItalic(emo.wp.control.WordControl word, boolean italic) {
        format(word, run -> run.setItalic(italic));
    }
    /** Spaces the lines of the selection's paragraphs, or the caret's, by the count of lines (1.5: w:line 360, auto), in POI's model. */
    public void barLineSpace(emo.wp.control.WordControl word, float lines) {
        formatParagraphs(word, p -> p.setSpacingBetween(lines, org.apache.poi.xwpf.usermodel.LineSpacingRule.AUTO));
    }
    /** Moves the left edge of the paragraphs back to the default tab stop before it, as barIncreaseIndent. */
    public void barReduceIndent(emo.wp.control.WordControl word, boolean a1, boolean a2) {
        formatParagraphs(word, p -> p.setIndentationLeft(Math.max(0, (Math.max(0, p.getIndentationLeft()) + 719) / 720 - 1) * 720));
    }
    /** 57 with no value: the selected text underlined, or not where the caret's run is. */
    public void barUnderLine(emo.wp.control.WordControl word) {
        fontUnderLine(word, !caretRun(word).map(run -> run.getUnderline() != org.apache.poi.xwpf.usermodel.UnderlinePatterns.NONE).orElse(false));
    }
    public java.lang.Object canAddNumberRestartMenu(emo.wp.control.WordControl word) {
        return null;
    }
    /**
     * Highlights the selected text, or the text typed next at the caret, in the Word highlight nearest
     * to the view's highlight colour (write flag 0), or takes its highlight off (write flag 1, or a
     * transparent colour), in POI's model.
     */
    public void changeWriteState(emo.wp.control.WordControl word) {
        Integer color = (Integer) word.getHightColor();
        if (Integer.valueOf(1).equals(word.getWriteFlag()) || Integer.valueOf(0).equals(word.getWriteFlag()) && (color == null || color >>> 24 == 0)) {
            format(word, run -> {
                while (run.getCTR().isSetRPr() && run.getCTR().getRPr().sizeOfHighlightArray() > 0) {
                    run.getCTR().getRPr().removeHighlight(0);
                }
            });
        } else if (Integer.valueOf(0).equals(word.getWriteFlag())) {
            format(word, run -> run.setTextHighlightColor(emo.wp.control.WordControl.highlightName(color)));
        }
    }
    /** 62: takes the selected text's run formatting off (its highlight kept, as Word keeps it), in POI's model. */
    public void editClearFormat(emo.wp.control.WordControl word) {
        format(word, run -> {
            org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr pr = run.getCTR().getRPr();
            org.apache.xmlbeans.XmlObject highlight = pr == null || pr.sizeOfHighlightArray() == 0 ? null : pr.getHighlightArray(0).copy();
            if (pr != null) {
                run.getCTR().unsetRPr();
            }
            if (highlight != null) {
                run.getCTR().addNewRPr().addNewHighlight().set(highlight);
            }
        });
    }
    /** Selects the next place of the text after the selection (matchCase, wholeWord); whether there is one. */
    public boolean findBackward(emo.wp.control.WordControl word, java.lang.Boolean matchCase, java.lang.Boolean wholeWord, java.lang.String text) {
        return find(word, matchCase, wholeWord, text, true);
    }
    /** Selects the place of the text before the selection, as findBackward. */
    public boolean findForward(emo.wp.control.WordControl word, java.lang.Boolean matchCase, java.lang.Boolean wholeWord, java.lang.String text) {
        return find(word, matchCase, wholeWord, text, false);
    }
    /** Selects the first place after the selection, or the last before it, going round past the document's end. */
    private static boolean find(emo.wp.control.WordControl word, boolean matchCase, boolean wholeWord, String text, boolean next) {
        java.util.List<Long> starts = word.find(text, matchCase, wholeWord);
        if (starts.isEmpty()) {
            return false;
        }
        long at = starts.get(next ? 0 : starts.size() - 1);
        for (long start : starts) {
            if (next && start >= word.getSelectionEnd()) {
                at = start;
                break;
            }
            if (!next && start + text.length() <= word.getSelectionStart()) {
                at = start;
            }
        }
        word.select(at, at + text.length());
        return true;
    }
    /** 53 with no value: the selected text box's text bold, or not where its first run is (the text box of the mediator's view), in POI's model. */
    public void fontBold_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator) {
        fontBold_TextBox(objects, mediator, !textBoxRuns(mediator).stream().findFirst().map(org.apache.poi.xwpf.usermodel.XWPFRun::isBold).orElse(false));
    }
    /** 53: the selected text box's text bold or not, in POI's model. */
    public void fontBold_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator, boolean bold) {
        formatTextBox(mediator, run -> run.setBold(bold));
    }
    /** 58: the selected text box's text in the colour. */
    public void fontColor_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator, com.android.b.a.g color) {
        formatTextBox(mediator, run -> run.setColor(String.format("%06X", color.d() & 0xffffff)));
    }
    /** 54 with no value: the selected text box's text italic, or not where its first run is. */
    public void fontItalic_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator) {
        fontItalic_TextBox(objects, mediator, !textBoxRuns(mediator).stream().findFirst().map(org.apache.poi.xwpf.usermodel.XWPFRun::isItalic).orElse(false));
    }
    /** 54: the selected text box's text italic or not. */
    public void fontItalic_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator, boolean italic) {
        formatTextBox(mediator, run -> run.setItalic(italic));
    }
    /** 60: the selected text box's text in the font of the name. */
    public void fontName_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator, java.lang.String name) {
        formatTextBox(mediator, run -> run.setFontFamily(name));
    }
    /** 124: the selected text box's text in the size (points). */
    public void fontSize_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator, java.lang.Float size) {
        formatTextBox(mediator, run -> run.setFontSize(size.doubleValue()));
    }
    /** 56: the selected text box's text struck through or not. */
    public void fontStrike_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator, java.lang.Boolean strike) {
        formatTextBox(mediator, run -> run.setStrikeThrough(Boolean.TRUE.equals(strike)));
    }
    public void fontUnderLine(emo.wp.control.WordControl word, java.lang.Boolean underline) {
        format(word, run -> run.setUnderline(underline ? org.apache.poi.xwpf.usermodel.UnderlinePatterns.SINGLE : org.apache.poi.xwpf.usermodel.UnderlinePatterns.NONE));
    }
    /** 57: the selected text box's text underlined, or not where its first run is. */
    public void fontUnderLine_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator) {
        boolean underlined = textBoxRuns(mediator).stream().findFirst().map(run -> run.getUnderline() != org.apache.poi.xwpf.usermodel.UnderlinePatterns.NONE).orElse(false);
        formatTextBox(mediator, run -> run.setUnderline(underlined ? org.apache.poi.xwpf.usermodel.UnderlinePatterns.NONE : org.apache.poi.xwpf.usermodel.UnderlinePatterns.SINGLE));
    }
    /** Sets the document's section in the count of columns (w:cols num), in POI's model. */
    public void formatColumnBreak(emo.wp.control.WordControl word, int columns) {
        Object model = word.getDocument().getSysSheet().getBinder().getSource();
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return;
        }
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBody body = ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getDocument().getBody();
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr sect = body.isSetSectPr() ? body.getSectPr() : body.addNewSectPr();
        org.apache.xmlbeans.XmlObject before = sect.isSetCols() ? sect.getCols().copy() : null;
        Runnable edit = () -> {
            org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns cols = sect.isSetCols() ? sect.getCols() : sect.addNewCols();
            cols.setNum(java.math.BigInteger.valueOf(columns));
            if (!cols.isSetSpace()) {
                cols.setSpace(java.math.BigInteger.valueOf(720));
            }
            word.getDocument().getSysSheet().setModified(true);
            word.relayout();
        };
        edit.run();
        word.edited(() -> {
            if (before == null) {
                sect.unsetCols();
            } else {
                sect.setCols((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns) before.copy());
            }
            word.relayout();
        }, edit);
    }
    public void formatWaterMark(emo.simpletext.control.TextMediator mediator, java.lang.String text, java.lang.Object color, int size, boolean tiled) {
    }
    /** The code of the caret's table's style ({code}), or null out of a table or for a style of no code. */
    public java.lang.Object getAutoFormatForFT(emo.wp.control.WordControl word) {
        org.apache.poi.xwpf.usermodel.XWPFTableCell cell = word.getTableCell();
        int code = cell == null ? -1 : styleCode(cell.getTableRow().getTable().getStyleID());
        return code < 0 ? null : new int[] {code};
    }
    public java.lang.Object getCellDefaultMargin(emo.wp.control.WordControl word) {
        return null;
    }
    public java.lang.Object getCellTextVerAlignment(emo.wp.control.WordControl word) {
        return null;
    }
    public java.lang.Object getFTWrapLevel(emo.wp.control.WordControl word) {
        return null;
    }
    /** 493: the colour of the highlight of the selected text's (or the caret's) first run, as the view draws it; transparent (none) for none. */
    public java.lang.Object getHilightColor(emo.wp.control.WordProcessor processor) {
        emo.wp.control.WordControl word = (emo.wp.control.WordControl) processor.getTextEditor();
        if (word == null) {
            return null;
        }
        Object[] caret = emo.wp.stat.format.FormatInfo.caret(word);
        org.apache.poi.xwpf.usermodel.XWPFRun run = caret == null ? null : (org.apache.poi.xwpf.usermodel.XWPFRun) caret[2];
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr pr = run == null ? null : run.getCTR().getRPr();
        return pr == null || pr.sizeOfHighlightArray() == 0 ? android.graphics.Color.TRANSPARENT
                : emo.wp.control.WordControl.highlightColor(String.valueOf(pr.getHighlightArray(0).getVal()));
    }
    public java.lang.Object getTableBorder(emo.wp.control.WordControl word) {
        return null;
    }
    /** The shading colour (opaque ARGB) of the caret's table cell, or null for none or out of a table. */
    public java.lang.Object getTableShade(emo.wp.control.WordControl word) {
        org.apache.poi.xwpf.usermodel.XWPFTableCell cell = word.getTableCell();
        String rgb = cell == null ? null : cell.getColor();
        return rgb == null || !rgb.matches("[0-9A-Fa-f]{6}") ? null : 0xff000000 | Integer.parseInt(rgb, 16);
    }
    /**
     * 119: the selected picture's layer among the document's anchored pictures (their relativeHeight):
     * 1 one down, 2 one up, 3 to the bottom, 4 to the top; 5 in front of the text, 6 behind it (as
     * its wrapping, 186). A picture in line with the text is anchored in front of the text first.
     * With no picture selected, the selected rectangle's ({@link WordControl#layerRect}).
     */
    public void graphicsSetLayer(emo.wp.control.WordControl word, java.lang.Integer layer) {
        org.apache.poi.xwpf.usermodel.XWPFPicture picture = word.getSelectedPicture();
        if (picture == null) {
            word.layerRect(layer);
            return;
        }
        org.w3c.dom.Element holder = holder(picture);
        org.w3c.dom.Element anchor = anchor(holder);
        if (anchor != holder || layer >= 5) {
            wrap(anchor, layer == 6 ? 3 : 4);
        }
        if (layer < 5) {
            java.util.List<org.w3c.dom.Element> anchors = anchors(anchor);
            int at = anchors.indexOf(anchor);
            anchors.remove(anchor);
            anchors.add(emo.shape.warp.ArrayModel.layerIndex(layer, at, anchors.size()), anchor);
            for (int i = 0; i < anchors.size(); i++) {
                anchors.get(i).setAttribute("relativeHeight", String.valueOf(i + 1));
            }
        }
        word.objectChanged();
    }
    /** The namespace of a Word drawing's wp:inline and wp:anchor. */
    static final String WP = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";
    /** The wp:inline or wp:anchor that holds the picture (its pic:pic is in a:graphicData in a:graphic there). */
    static org.w3c.dom.Element holder(org.apache.poi.xwpf.usermodel.XWPFPicture picture) {
        return (org.w3c.dom.Element) picture.getCTPicture().getDomNode().getParentNode().getParentNode().getParentNode();
    }
    /** The document's wp:anchor elements, lowest layer (relativeHeight) first. */
    private static java.util.List<org.w3c.dom.Element> anchors(org.w3c.dom.Element any) {
        org.w3c.dom.NodeList found = any.getOwnerDocument().getElementsByTagNameNS(WP, "anchor");
        java.util.List<org.w3c.dom.Element> anchors = new java.util.ArrayList<>();
        for (int i = 0; i < found.getLength(); i++) {
            anchors.add((org.w3c.dom.Element) found.item(i));
        }
        anchors.sort(java.util.Comparator.comparingLong(a -> a.getAttribute("relativeHeight").isEmpty() ? 0 : Long.parseLong(a.getAttribute("relativeHeight"))));
        return anchors;
    }
    /** The wp:anchor of the picture's holder: a wp:inline is replaced by one at its place, above the other pictures, with its size, name and graphic. */
    private static org.w3c.dom.Element anchor(org.w3c.dom.Element holder) {
        if ("anchor".equals(holder.getLocalName())) {
            return holder;
        }
        java.util.List<org.w3c.dom.Element> anchors = anchors(holder);
        org.w3c.dom.Document dom = holder.getOwnerDocument();
        org.w3c.dom.Element anchor = dom.createElementNS(WP, "wp:anchor");
        String[][] attributes = {{"distT", "0"}, {"distB", "0"}, {"distL", "114300"}, {"distR", "114300"}, {"simplePos", "0"},
                {"relativeHeight", String.valueOf(anchors.isEmpty() ? 1 : Long.parseLong("0" + anchors.get(anchors.size() - 1).getAttribute("relativeHeight")) + 1)},
                {"behindDoc", "0"}, {"locked", "0"}, {"layoutInCell", "1"}, {"allowOverlap", "1"}};
        for (String[] attribute : attributes) {
            anchor.setAttribute(attribute[0], attribute[1]);
        }
        org.w3c.dom.Element simple = dom.createElementNS(WP, "wp:simplePos");
        simple.setAttribute("x", "0");
        simple.setAttribute("y", "0");
        anchor.appendChild(simple);
        for (String[] position : new String[][]{{"wp:positionH", "column"}, {"wp:positionV", "paragraph"}}) {
            org.w3c.dom.Element place = dom.createElementNS(WP, position[0]);
            place.setAttribute("relativeFrom", position[1]);
            place.appendChild(dom.createElementNS(WP, "wp:posOffset")).appendChild(dom.createTextNode("0"));
            anchor.appendChild(place);
        }
        while (holder.getFirstChild() != null) {
            anchor.appendChild(holder.getFirstChild());
        }
        holder.getParentNode().replaceChild(anchor, holder);
        return anchor;
    }
    /**
     * Gives the anchor the wrapping (186): 1 square, 5 tight (around its box), 3 behind the text, 4
     * in front of it; its wrap element goes before its wp:docPr.
     */
    private static void wrap(org.w3c.dom.Element anchor, int type) {
        for (org.w3c.dom.Node child = anchor.getFirstChild(); child != null; ) {
            org.w3c.dom.Node next = child.getNextSibling();
            if (child.getLocalName() != null && child.getLocalName().startsWith("wrap")) {
                anchor.removeChild(child);
            }
            child = next;
        }
        org.w3c.dom.Document dom = anchor.getOwnerDocument();
        org.w3c.dom.Element wrap = dom.createElementNS(WP, type == 1 ? "wp:wrapSquare" : type == 5 ? "wp:wrapTight" : "wp:wrapNone");
        if (type == 1 || type == 5) {
            wrap.setAttribute("wrapText", "bothSides");
        }
        if (type == 5) {
            org.w3c.dom.Element polygon = (org.w3c.dom.Element) wrap.appendChild(dom.createElementNS(WP, "wp:wrapPolygon"));
            polygon.setAttribute("edited", "0");
            int[][] corners = {{0, 0}, {0, 21600}, {21600, 21600}, {21600, 0}, {0, 0}};
            for (int i = 0; i < corners.length; i++) {
                org.w3c.dom.Element point = (org.w3c.dom.Element) polygon.appendChild(dom.createElementNS(WP, i == 0 ? "wp:start" : "wp:lineTo"));
                point.setAttribute("x", String.valueOf(corners[i][0]));
                point.setAttribute("y", String.valueOf(corners[i][1]));
            }
        }
        anchor.insertBefore(wrap, anchor.getElementsByTagNameNS(WP, "docPr").item(0));
        anchor.setAttribute("behindDoc", type == 3 ? "1" : "0");
    }
    /** The picture's wrapping as the wrap lists place it: 0 in line with the text, 1 square, 2 tight, 3 behind the text, 4 in front of it, -1 another. */
    public static int getWrapping(org.apache.poi.xwpf.usermodel.XWPFPicture picture) {
        org.w3c.dom.Element holder = holder(picture);
        if ("inline".equals(holder.getLocalName())) {
            return 0;
        }
        boolean behind = "1".equals(holder.getAttribute("behindDoc")) || "true".equals(holder.getAttribute("behindDoc"));
        return holder.getElementsByTagNameNS(WP, "wrapSquare").getLength() > 0 ? 1 : holder.getElementsByTagNameNS(WP, "wrapTight").getLength() > 0 ? 2
                : holder.getElementsByTagNameNS(WP, "wrapNone").getLength() > 0 ? (behind ? 3 : 4) : -1;
    }
    public void hideFTTableBorder(emo.wp.control.WordControl word, boolean hide) {
    }
    public void insertBreakSign(emo.wp.control.WordControl word, int type) {
    }
    /** Inserts an empty table of the size asked (params) after the caret's paragraph, in POI's model. */
    public void insertFTTable(emo.wp.control.WordControl word, java.lang.Object params, boolean a2) {
        emo.tablekit.TableInitParams size = (emo.tablekit.TableInitParams) params;
        org.apache.poi.xwpf.usermodel.XWPFTable table = word.getDocument().insertTable(word.getCaret().getDot(), size.getRows(), size.getColumns());
        if (table != null) {
            style(table, size.getStyle());
        }
        word.relayout();
    }
    public void insertPageNumber(emo.wp.control.WordControl word, java.lang.Integer a1) {
    }
    /** Inserts the picture of the file at the caret, in POI's model, at its size in pixels as points, narrowed to the text's width. */
    public void insertPicFromFile(emo.wp.control.WordControl word, java.lang.String path) {
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            android.graphics.BitmapFactory.decodeStream(in, null, bounds);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        float[] page = word.getPageSetup();
        double scale = Math.min(1, (page[0] - page[4] - page[5]) / bounds.outWidth);
        try {
            word.getDocument().insertPicture(word.getCaret().getDot(), path, bounds.outWidth * scale, bounds.outHeight * scale);
        } catch (java.io.IOException | org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
            e.printStackTrace();
        }
        word.relayout();
    }
    public java.lang.Object isAutoWrap(emo.wp.control.WordControl word) {
        return null;
    }
    public java.lang.Object isFTAllowLap(emo.wp.control.WordControl word) {
        return null;
    }
    public java.lang.Object isFTMoveByText(emo.wp.control.WordControl word) {
        return null;
    }
    public java.lang.Object isFTWrapUpAndDown(emo.wp.control.WordControl word) {
        return null;
    }
    public java.lang.Object isHideFTTableBorder() {
        return null;
    }
    public java.lang.Object isTitleRepeat(emo.wp.control.WordControl word) {
        return null;
    }
    /** 75: spaces the lines of the selected text box's paragraphs by the count of lines, as barLineSpace. */
    public void lineSpace_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator, java.lang.Float lines) {
        emo.wp.control.WordControl word = textBoxView(mediator);
        if (word != null) {
            formatParagraphs(word, word.textBoxParagraphs(word.getTextBox()), p -> p.setSpacingBetween(lines, org.apache.poi.xwpf.usermodel.LineSpacingRule.AUTO));
        }
    }
    public void numberContinue(emo.wp.control.WordControl word) {
    }
    public void numberRestart(emo.wp.control.WordControl word) {
    }
    public void pageSetup(emo.wp.control.WordControl word, java.lang.Object[] values) {
    }
    /** 45-48, 562, 570: aligns the selected text box's paragraphs as barAlignment's code. */
    public void paraAlign_TextBox(emo.api.shape.DrawObject[] objects, emo.graphics.control.MainMediator mediator, int alignment) {
        emo.wp.control.WordControl word = textBoxView(mediator);
        if (word != null) {
            formatParagraphs(word, word.textBoxParagraphs(word.getTextBox()), p -> p.setAlignment(ALIGNS[alignment]));
        }
    }
    /** The Word view of the mediator (its shape view), where a text box is selected in it; or null. */
    private static emo.wp.control.WordControl textBoxView(emo.graphics.control.MainMediator mediator) {
        Object view = mediator.getView();
        return view instanceof emo.wp.control.WordControl && ((emo.wp.control.WordControl) view).getTextBox() != null ? (emo.wp.control.WordControl) view : null;
    }
    /** The runs of the text of the text box selected in the mediator's Word view (none without one). */
    private static java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> textBoxRuns(emo.graphics.control.MainMediator mediator) {
        emo.wp.control.WordControl word = textBoxView(mediator);
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> runs = new java.util.ArrayList<>();
        if (word != null) {
            word.textBoxParagraphs(word.getTextBox()).forEach(p -> runs.addAll(p.getRuns()));
        }
        return runs;
    }
    /** Formats the runs of the text of the text box selected in the mediator's Word view, in POI's model. */
    private static void formatTextBox(emo.graphics.control.MainMediator mediator, java.util.function.Consumer<org.apache.poi.xwpf.usermodel.XWPFRun> change) {
        emo.wp.control.WordControl word = textBoxView(mediator);
        if (word != null) {
            format(word, textBoxRuns(mediator), change);
        }
    }
    /**
     * Replaces the text by the replacement in POI's model (matchCase, wholeWord): every place (all), or
     * the selected place and then selects the next one.
     */
    public void replace(emo.wp.control.WordControl word, java.lang.Boolean matchCase, java.lang.Boolean wholeWord, java.lang.String text, java.lang.String replacement, boolean all) {
        java.util.List<Long> starts = word.find(text, matchCase, wholeWord);
        word.clearFindHighlight();
        if (all) {
            for (int i = starts.size() - 1; i >= 0; i--) {
                word.replace(starts.get(i), starts.get(i) + text.length(), replacement);
            }
            return;
        }
        if (starts.contains(word.getSelectionStart()) && word.getSelectionEnd() == word.getSelectionStart() + text.length()) {
            word.replace(word.getSelectionStart(), word.getSelectionEnd(), replacement);
        }
        find(word, matchCase, wholeWord, text, true);
    }
    public void setAutoWrap(emo.wp.control.WordControl word, java.lang.Boolean wrap) {
    }
    public void setCellDefaultMargin(emo.wp.control.WordControl word, float[] margins) {
    }
    public void setCellTextVerAlignment(emo.wp.control.WordControl word, byte alignment) {
    }
    public void setFTAllowLap(emo.wp.control.WordControl word, java.lang.Boolean allow) {
    }
    public void setFTMoveByText(emo.wp.control.WordControl word, java.lang.Boolean move) {
    }
    public void setFTWrapLevel(emo.wp.control.WordControl word, java.lang.Float level) {
    }
    public void setFTWrapUpAndDown(emo.wp.control.WordControl word, java.lang.Integer a1, java.lang.Float a2) {
    }
    public void setFontSize(java.lang.Object view, java.lang.Float size) {
        format((emo.wp.control.WordControl) view, run -> run.setFontSize(size.doubleValue()));
    }
    /** Formats the selection's paragraphs, or the caret's, in POI's model. */
    private static void formatParagraphs(emo.wp.control.WordControl word, java.util.function.Consumer<org.apache.poi.xwpf.usermodel.XWPFParagraph> change) {
        formatParagraphs(word, word.getDocument().getParagraphs(word.getSelectionStart(), word.getSelectionEnd()), change);
    }
    /** Formats the paragraphs, in POI's model, as an edit that can be undone. */
    private static void formatParagraphs(emo.wp.control.WordControl word, java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs,
            java.util.function.Consumer<org.apache.poi.xwpf.usermodel.XWPFParagraph> change) {
        edit(word, paragraphs, p -> p.getCTP().getPPr(), (p, before) -> {
            if (before == null && p.getCTP().isSetPPr()) {
                p.getCTP().unsetPPr();
            } else if (before != null) {
                p.getCTP().setPPr((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr) before.copy());
            }
        }, change);
    }
    /** Formats the runs of the selected text, or the text typed next at the caret, in POI's model. */
    private static void format(emo.wp.control.WordControl word, java.util.function.Consumer<org.apache.poi.xwpf.usermodel.XWPFRun> change) {
        format(word, word.getDocument().getRuns(word.getSelectionStart(), word.getSelectionEnd()), change);
    }
    /** Formats the runs, in POI's model, as an edit that can be undone. */
    private static void format(emo.wp.control.WordControl word, java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> runs,
            java.util.function.Consumer<org.apache.poi.xwpf.usermodel.XWPFRun> change) {
        edit(word, runs, run -> run.getCTR().getRPr(), (run, before) -> {
            if (before == null && run.getCTR().isSetRPr()) {
                run.getCTR().unsetRPr();
            } else if (before != null) {
                run.getCTR().setRPr((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr) before.copy());
            }
        }, change);
    }
    /** Changes each of the items, as an edit that can be undone: undoing puts back each one's properties as they were (or none). */
    private static <T> void edit(emo.wp.control.WordControl word, java.util.List<T> items, java.util.function.Function<T, org.apache.xmlbeans.XmlObject> properties,
            java.util.function.BiConsumer<T, org.apache.xmlbeans.XmlObject> restore, java.util.function.Consumer<T> change) {
        java.util.List<org.apache.xmlbeans.XmlObject> before = new java.util.ArrayList<>();
        items.forEach(item -> before.add(properties.apply(item) == null ? null : properties.apply(item).copy()));
        Runnable edit = () -> {
            items.forEach(change);
            word.getDocument().getSysSheet().setModified(true);
            word.relayout();
        };
        edit.run();
        word.edited(() -> {
            for (int i = 0; i < items.size(); i++) {
                restore.accept(items.get(i), before.get(i));
            }
            word.relayout();
        }, edit);
    }
    public void setHihightColor(emo.wp.funcs.wpshape.WPShapeMediator mediator, emo.api.shape.DrawObject[] targets, java.lang.Object color) {
    }
    /**
     * 186: the selected picture's wrapping: 0 in line with the text (a wp:inline, which takes the
     * anchor's size, name and graphic), else anchored (wp:anchor): 1 square, 5 tight, 3 behind the
     * text, 4 in front of it. With no picture selected, the selected rectangle's
     * ({@link WordControl#wrapRect}).
     */
    public void setLayoutType(emo.wp.control.WordControl word, int wrapping) {
        org.apache.poi.xwpf.usermodel.XWPFPicture picture = word.getSelectedPicture();
        if (picture == null) {
            word.wrapRect(wrapping);
            return;
        }
        org.w3c.dom.Element holder = holder(picture);
        org.w3c.dom.Node graphic = picture.getCTPicture().getDomNode().getParentNode().getParentNode();
        if (wrapping != 0) {
            wrap(anchor(holder), wrapping);
        } else if ("anchor".equals(holder.getLocalName())) {
            org.w3c.dom.Element inline = holder.getOwnerDocument().createElementNS(WP, "wp:inline");
            for (String distance : new String[]{"distT", "distB", "distL", "distR"}) {
                inline.setAttribute(distance, "0");
            }
            for (String part : new String[]{"extent", "effectExtent", "docPr", "cNvGraphicFramePr"}) {
                org.w3c.dom.Node child = holder.getElementsByTagNameNS(WP, part).item(0);
                if (child != null) {
                    inline.appendChild(child);
                }
            }
            inline.appendChild(graphic);
            holder.getParentNode().replaceChild(inline, holder);
        }
        word.objectChanged();
    }
    /** 56: strikes the selected text through, or takes the line off; the text typed next at the caret so, in POI's model. */
    public void setStrike(emo.wp.control.WordControl word, java.lang.Boolean strike) {
        format(word, run -> run.setStrikeThrough(Boolean.TRUE.equals(strike)));
    }
    /**
     * Gives the caret's table the borders as the border pop-up left them (border, BorderAttr's edges:
     * top, bottom, left, right, inside horizontal and vertical, each drawn in its line style,
     * thickness and colour, or taken away), and the caret's cell its diagonals, in POI's model.
     */
    public void setTableBorder(emo.wp.control.WordControl word, emo.tablekit.format.TableBorder border) {
        table(word, cell -> {
            for (int edge = 0; edge < 8; edge++) {
                boolean on = border.isSelected(edge) && border.getStyle(edge) >= 0;
                org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType type = on ? LINES[Math.min(border.getStyle(edge), LINES.length - 1)]
                        : org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.NONE;
                int size = on ? Math.max(2, Math.round(border.getThickness(edge) * 8)) : 0;
                String colour = border.getColor(edge) == null ? "000000" : String.format("%06X", border.getColor(edge).d() & 0xFFFFFF);
                if (edge < 6) {
                    edges(cell.getTableRow().getTable(), 0b100000 >> edge, type, size, colour);
                } else {
                    diagonal(cell, edge == 6, type, size, colour);
                }
            }
        });
    }
    /** Word's border types of the border pop-ups' line styles: 0 solid, 1 dotted, 2 and 3 dashed, 4 dash dot, 5 dash dot dot, 6 double. */
    private static final org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType[] LINES = {org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.SINGLE,
            org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.DOTTED, org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.DASHED,
            org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.DASHED, org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.DOT_DASH,
            org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.DOT_DOT_DASH, org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.DOUBLE};
    /** The border pop-ups' line style of Word's border type (solid for another, or for none given). */
    public static int lineStyle(org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType type) {
        return Math.max(0, java.util.Arrays.asList(LINES).indexOf(type));
    }
    /** Gives the caret's table the borders of the kind (as the next setTableBorder) in the colour, width points wide. */
    public void setTableBorder(emo.wp.control.WordControl word, int kind, com.android.b.a.g color, int a3, float width) {
        table(word, cell -> borders(cell, kind, color == null ? "000000" : String.format("%06X", color.d() & 0xFFFFFF), Math.max(2, Math.round(width * 8))));
    }
    /**
     * Gives the caret's table the borders of the kind, in POI's model, thin and in the colour of
     * its top border (or black): 0 all, 3 outside, 13 inside, 10 none; 4 top, 6 bottom, 7 left, 9
     * right, 5 inside horizontal, 8 inside vertical (its other borders kept); 11 and 12 the caret's
     * cell's diagonal down and up.
     */
    public void setTableBorder(emo.wp.control.WordControl word, int kind, java.lang.Object a2) {
        table(word, cell -> {
            String colour = cell.getTableRow().getTable().getTopBorderColor();
            borders(cell, kind, colour == null || !colour.matches("[0-9A-Fa-f]{6}") ? "000000" : colour, 4);
        });
    }
    /** The table borders of the kinds of setTableBorder, in the order top, bottom, left, right, inside horizontal, inside vertical: the ones each draws. */
    private static final int[][] BORDER_KINDS = {{0, 0b111111}, {3, 0b111100}, {13, 0b000011}, {4, 0b100000}, {6, 0b010000},
            {7, 0b001000}, {9, 0b000100}, {5, 0b000010}, {8, 0b000001}};
    /** The borders the kind (setTableBorder's, not a diagonal) draws (none: all, taken away), as BORDER_KINDS' bits. */
    static int edges(int kind) {
        int drawn = kind == 10 ? 0b111111 : 0;
        for (int[] each : BORDER_KINDS) {
            drawn |= each[0] == kind ? each[1] : 0;
        }
        return drawn;
    }
    /** Draws the borders of the kind (setTableBorder's) of the cell's table, or the cell's diagonal, in the colour, size eighths of a point wide. */
    private static void borders(org.apache.poi.xwpf.usermodel.XWPFTableCell cell, int kind, String colour, int size) {
        if (kind == 11 || kind == 12) {
            diagonal(cell, kind == 11, org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.SINGLE, size, colour);
            return;
        }
        borders(cell.getTableRow().getTable(), kind, colour, size);
    }
    /** Draws the cell's diagonal down (or up) in Word's border type, size eighths of a point wide, in the colour. */
    private static void diagonal(org.apache.poi.xwpf.usermodel.XWPFTableCell cell, boolean down, org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType type, int size, String colour) {
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr pr = cell.getCTTc().isSetTcPr() ? cell.getCTTc().getTcPr() : cell.getCTTc().addNewTcPr();
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcBorders edges = pr.isSetTcBorders() ? pr.getTcBorders() : pr.addNewTcBorders();
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder line = down ? (edges.isSetTl2Br() ? edges.getTl2Br() : edges.addNewTl2Br())
                : edges.isSetTr2Bl() ? edges.getTr2Bl() : edges.addNewTr2Bl();
        line.setVal(org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder.Enum.forString(type.name().toLowerCase(java.util.Locale.ROOT)
                .replace("_d", "D")));
        line.setSz(java.math.BigInteger.valueOf(size));
        line.setColor(colour);
    }
    /** Draws the table's borders of the kind (setTableBorder's, not a diagonal) in the colour, size eighths of a point wide. */
    private static void borders(org.apache.poi.xwpf.usermodel.XWPFTable table, int kind, String colour, int size) {
        int drawn = edges(kind);
        org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType type = kind == 10 ? org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.NONE
                : org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.SINGLE;
        edges(table, drawn, type, kind == 10 ? 0 : size, colour);
    }
    /** Draws the table's borders of the bits (top 0b100000, bottom, left, right, inside horizontal, inside vertical 1) in Word's border type, width eighths of a point wide, in the colour. */
    private static void edges(org.apache.poi.xwpf.usermodel.XWPFTable table, int drawn, org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType type, int width, String colour) {
        if ((drawn & 0b100000) != 0) {
            table.setTopBorder(type, width, 0, colour);
        }
        if ((drawn & 0b010000) != 0) {
            table.setBottomBorder(type, width, 0, colour);
        }
        if ((drawn & 0b001000) != 0) {
            table.setLeftBorder(type, width, 0, colour);
        }
        if ((drawn & 0b000100) != 0) {
            table.setRightBorder(type, width, 0, colour);
        }
        if ((drawn & 0b000010) != 0) {
            table.setInsideHBorder(type, width, 0, colour);
        }
        if ((drawn & 0b000001) != 0) {
            table.setInsideVBorder(type, width, 0, colour);
        }
    }
    public void setTableBorderColor(emo.wp.control.WordControl word, int color) {
    }
    /** Shades the caret's table cell in the colour, or takes its shading away (null, or a colour of no alpha), in POI's model. */
    public void setTableShade(emo.wp.control.WordControl word, java.lang.Integer color) {
        table(word, cell -> shade(cell, color != null && color >>> 24 != 0 ? String.format("%06X", color & 0xFFFFFF) : null));
    }
    /** Shades the cell in the colour (RRGGBB), or takes its shading away (null). */
    private static void shade(org.apache.poi.xwpf.usermodel.XWPFTableCell cell, String rgb) {
        if (rgb != null) {
            cell.setColor(rgb);
        } else if (cell.getCTTc().isSetTcPr() && cell.getCTTc().getTcPr().isSetShd()) {
            cell.getCTTc().getTcPr().unsetShd();
        }
    }
    /**
     * Gives the selection's paragraphs, or the caret's, the style of the name (as FormatInfo lists
     * them), in POI's model; a built-in style the document lacks is added to its styles part first.
     */
    public void setTextStyle(emo.wp.control.WordControl word, java.lang.String name) {
        Object model = word.getDocument().getSysSheet().getBinder().getSource();
        if (model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument) {
            String id = emo.wp.stat.format.FormatInfo.styleId((org.apache.poi.xwpf.usermodel.XWPFDocument) model, name);
            formatParagraphs(word, p -> p.setStyle(id));
        }
    }
    /** 543: shows the selected chart's data for editing (ChartControl.showDataTable); on OK the view draws it anew and the document counts as changed. */
    public void showTableEdit(emo.wp.control.WordControl word, emo.graphics.shape.ChartShape chart) {
        if (chart instanceof emo.chart.undo.ChartObject && ((emo.chart.undo.ChartObject) chart).getChart() != null) {
            emo.chart.control.ChartControl.showDataTable(word.getContext(), ((emo.chart.undo.ChartObject) chart).getChart().getChart(),
                    () -> word.getMediator().fireChangeEvent(new Object[] {chart}, 147));
        }
    }
    public void tabAction(emo.wp.control.WordControl word) {
    }
    public void titleRepeatForFT(emo.wp.control.WordControl word) {
    }
    /** Puts a link of the hyperlink's text to its address in place of the selection, or at the caret, in POI's model. */
    public void insertHyperlink(emo.simpletext.editor.TextEditor editor, emo.commonkit.link.Hyperlink hyperlink) {
        emo.wp.control.WordControl word = (emo.wp.control.WordControl) editor;
        word.getDocument().insertHyperlink(word.getSelectionStart(), word.getSelectionEnd(), hyperlink.getShowText(), hyperlink.getAddress());
        word.getCaret().setDot(word.getSelectionStart() + hyperlink.getShowText().length());
        word.relayout();
    }
    public void showReviewStat(emo.wp.control.WordControl word, int stats) {
    }
    /**
     * Puts a chart of the type and subtype (as SheetTable.plot takes them; others insert
     * nothing) at the caret, three quarters of the text's width wide, in POI's model: a chart part
     * with its own workbook of sample data, four categories and three series.
     */
    public void insertChart(emo.wp.control.WordControl word, int[] type) {
        if (emo.ss.control.SheetTable.chartType(type[0]) == null) {
            return;
        }
        float[] page = word.getPageSetup();
        float width = (page[0] - page[4] - page[5]) * 3 / 4;
        try {
            org.apache.poi.xwpf.usermodel.XWPFChart chart = word.getDocument().insertChart(word.getCaret().getDot(), width, width * 3 / 5);
            if (chart == null) {
                return;
            }
            plotSample(chart, type);
        } catch (java.io.IOException | org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
            e.printStackTrace();
        }
        word.relayout();
    }
    /** Plots sample data in the chart, of the type (SheetTable.plot's): three series of four categories, their names and values in its workbook. */
    public static void plotSample(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, int[] type) {
        String[] categories = {"Category 1", "Category 2", "Category 3", "Category 4"};
        Double[][] values = {{4.3, 2.5, 3.5, 4.5}, {2.4, 4.4, 1.8, 2.8}, {2.0, 2.0, 3.0, 5.0}};
        java.util.List<org.apache.poi.xddf.usermodel.chart.XDDFNumericalDataSource<? extends Number>> series = new java.util.ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            series.add(org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromArray(values[i],
                    chart.formatRange(new org.apache.poi.ss.util.CellRangeAddress(1, categories.length, i + 1, i + 1)), i + 1));
        }
        org.apache.poi.xddf.usermodel.chart.XDDFChartData data = emo.ss.control.SheetTable.plot(chart, type, org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromArray(
                categories, chart.formatRange(new org.apache.poi.ss.util.CellRangeAddress(1, categories.length, 0, 0)), 0), series);
        for (int i = 0; i < values.length; i++) {
            data.getSeries(i).setTitle("Series " + (i + 1), chart.setSheetTitle("Series " + (i + 1), i + 1));
        }
    }
    /** Inserts a row above or below the caret's, of its cells' sizes and the table's style, in POI's model. */
    public void insertFTRow(emo.wp.control.WordControl word, boolean above) {
        table(word, cell -> {
            org.apache.poi.xwpf.usermodel.XWPFTableRow row = cell.getTableRow();
            org.apache.poi.xwpf.usermodel.XWPFTable table = row.getTable();
            int at = table.getRows().indexOf(row);
            org.apache.poi.xwpf.usermodel.XWPFTableRow added = table.insertNewTableRow(above ? at : at + 1);
            if (row.getCtRow().isSetTrPr()) {
                added.getCtRow().setTrPr((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrPr) row.getCtRow().getTrPr().copy());
            }
            for (org.apache.poi.xwpf.usermodel.XWPFTableCell each : row.getTableCells()) {
                properties(each, added.createCell());
            }
            word.setTableCell(table, above ? at + 1 : at, row.getTableCells().indexOf(cell));
            restyle(table);
        });
    }
    /** Removes the caret's row (its table, with its last row), in POI's model. */
    public void removeFTRow(emo.wp.control.WordControl word) {
        table(word, cell -> {
            org.apache.poi.xwpf.usermodel.XWPFTable table = cell.getTableRow().getTable();
            if (table.getNumberOfRows() == 1) {
                removeTable(word, table);
                return;
            }
            table.removeRow(table.getRows().indexOf(cell.getTableRow()));
            restyle(table);
        });
    }
    /** Inserts a column left or right of the caret's, its cells of the sizes of the caret's column, in POI's model. */
    public void insertFTColumn(emo.wp.control.WordControl word, boolean left) {
        table(word, cell -> {
            org.apache.poi.xwpf.usermodel.XWPFTable table = cell.getTableRow().getTable();
            int column = cell.getTableRow().getTableCells().indexOf(cell);
            int at = left ? column : column + 1;
            for (org.apache.poi.xwpf.usermodel.XWPFTableRow row : table.getRows()) {
                int place = Math.min(at, row.getTableCells().size());
                org.apache.poi.xwpf.usermodel.XWPFTableCell added = new org.apache.poi.xwpf.usermodel.XWPFTableCell(row.getCtRow().insertNewTc(place), row, table.getBody());
                if (added.getParagraphs().isEmpty()) {
                    added.addParagraph();
                }
                if (!row.getTableCells().isEmpty()) {
                    properties(row.getCell(Math.min(column, row.getTableCells().size() - 1)), added);
                }
                // POI's row lists the cells it read: the one inserted in its XML goes into the list
                row.getTableCells().add(place, added);
            }
            org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGrid grid = table.getCTTbl().getTblGrid();
            if (grid != null && column < grid.sizeOfGridColArray()) {
                grid.insertNewGridCol(at).set(grid.getGridColArray(left ? column + 1 : column).copy());
            }
            word.setTableCell(table, table.getRows().indexOf(cell.getTableRow()), left ? column + 1 : column);
            restyle(table);
        });
    }
    /** Removes the caret's column (its table, with its last column), in POI's model. */
    public void removeFTColumn(emo.wp.control.WordControl word) {
        table(word, cell -> {
            org.apache.poi.xwpf.usermodel.XWPFTable table = cell.getTableRow().getTable();
            int column = cell.getTableRow().getTableCells().indexOf(cell);
            if (table.getRows().stream().allMatch(row -> row.getTableCells().size() <= 1)) {
                removeTable(word, table);
                return;
            }
            for (org.apache.poi.xwpf.usermodel.XWPFTableRow row : table.getRows()) {
                if (column < row.getTableCells().size()) {
                    row.removeCell(column);
                }
            }
            org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGrid grid = table.getCTTbl().getTblGrid();
            if (grid != null && column < grid.sizeOfGridColArray()) {
                grid.removeGridCol(column);
            }
            restyle(table);
        });
    }
    /**
     * Changes the table of the caret's cell, in POI's model, on the view's thread (the window asks for
     * some changes from a thread of its own); then the document is marked changed and laid out again.
     */
    private static void table(emo.wp.control.WordControl word, java.util.function.Consumer<org.apache.poi.xwpf.usermodel.XWPFTableCell> change) {
        Runnable run = () -> {
            org.apache.poi.xwpf.usermodel.XWPFTableCell cell = word.getTableCell();
            if (cell != null) {
                change.accept(cell);
                word.getDocument().getSysSheet().setModified(true);
                word.relayout();
            }
        };
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            run.run();
        } else {
            word.post(run);
        }
    }
    /** Takes the table out of the document; the caret goes back to the text, and the window hears of it (431). */
    private static void removeTable(emo.wp.control.WordControl word, org.apache.poi.xwpf.usermodel.XWPFTable table) {
        org.apache.poi.xwpf.usermodel.XWPFDocument doc = table.getBody().getXWPFDocument();
        doc.removeBodyElement(doc.getPosOfTable(table));
        word.setTableCell(null, 0, 0);
        emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
    }
    /** Gives the new cell the properties (size, shading) of the one it was made beside. */
    private static void properties(org.apache.poi.xwpf.usermodel.XWPFTableCell from, org.apache.poi.xwpf.usermodel.XWPFTableCell to) {
        if (from.getCTTc().isSetTcPr()) {
            to.getCTTc().setTcPr((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr) from.getCTTc().getTcPr().copy());
        }
    }
    /** Word's plain table styles (codes 10 to 15) and its grid table styles (from 17: seven kinds in each of the accent colours 1 to 6). */
    private static final String[] PLAIN_STYLES = {"TableGrid", "PlainTable1", "PlainTable2", "PlainTable3", "PlainTable4", "PlainTable5"};
    private static final String[] GRID_STYLES = {"GridTable1Light", "GridTable2", "GridTable3", "GridTable4", "GridTable5Dark", "GridTable6Colorful", "GridTable7Colorful"};
    /** The plain styles' greys, the Office theme's accent colours 1 to 6, and how much lighter (or, below 0, darker) each kind of grid style takes its accent. */
    private static final int[] GREYS = {0x000000, 0x404040, 0x595959, 0x7F7F7F, 0xA5A5A5, 0xBFBFBF};
    private static final int[] ACCENTS = {0x4472C4, 0xED7D31, 0xA5A5A5, 0xFFC000, 0x5B9BD5, 0x70AD47};
    private static final float[] KIND_TINTS = {0.5f, 0.3f, 0.15f, 0, -0.2f, -0.35f, -0.5f};
    /** Word's name of the table style of the code, or null for none. */
    private static String styleName(int code) {
        return code >= 10 && code < 10 + PLAIN_STYLES.length ? PLAIN_STYLES[code - 10]
                : code >= 17 && code < 17 + GRID_STYLES.length * ACCENTS.length ? GRID_STYLES[(code - 17) % GRID_STYLES.length] + "-Accent" + ((code - 17) / GRID_STYLES.length + 1) : null;
    }
    /** The code of the table style of Word's name, or -1. */
    private static int styleCode(String name) {
        for (int code = 10; name != null && code < 17 + GRID_STYLES.length * ACCENTS.length; code++) {
            if (name.equals(styleName(code))) {
                return code;
            }
        }
        return -1;
    }
    /** The colour (RGB) of the table style of the code (its borders'; its first row and every other row take tints of it), or -1 for none. */
    public static int styleColour(int code) {
        return styleName(code) == null ? -1 : code < 17 ? GREYS[code - 10]
                : tint(ACCENTS[(code - 17) / GRID_STYLES.length], KIND_TINTS[(code - 17) % GRID_STYLES.length]);
    }
    /** The colour (RGB) tinted toward white by the share, or shaded toward black by a share below 0. */
    public static int tint(int rgb, float share) {
        int tinted = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            int c = (rgb >> shift) & 0xff;
            tinted |= Math.round(share >= 0 ? c + (255 - c) * share : c * (1 + share)) << shift;
        }
        return tinted;
    }
    /**
     * Gives the table the style of the code (Word's name as its style) as the view draws it, in POI's
     * model: the style's colour on all its borders, its first row shaded in a tint of it and every
     * other row after in a lighter one.
     */
    private static void style(org.apache.poi.xwpf.usermodel.XWPFTable table, int code) {
        String name = styleName(code);
        if (name == null) {
            return;
        }
        table.setStyleID(name);
        int colour = styleColour(code);
        borders(table, 0, String.format("%06X", colour), 4);
        for (int i = 0; i < table.getNumberOfRows(); i++) {
            Integer band = band(colour, i);
            for (org.apache.poi.xwpf.usermodel.XWPFTableCell cell : table.getRow(i).getTableCells()) {
                shade(cell, band == null ? null : String.format("%06X", band));
            }
        }
    }
    /** The fill of the row (counted from 0) of a table of a style's colour: the first row's a tint of it, every other row after a lighter one, the others none (null). */
    public static Integer band(int colour, int row) {
        return row == 0 || row % 2 == 1 ? tint(colour, row == 0 ? 0.6f : 0.85f) : null;
    }
    /** Gives the table its style again after rows or columns changed, where it has one of a code. */
    private static void restyle(org.apache.poi.xwpf.usermodel.XWPFTable table) {
        style(table, styleCode(table.getStyleID()));
    }
    public void actionEnd(emo.wp.control.WordControl word, int a1) {
    }
    /**
     * Puts the selected text on the clipboard: a clip over a new Word document of its paragraphs,
     * which ClipBoard saves in its folder and hands to the system clipboard at once (its text, as
     * a window's pause does) and to the other windows. The menus are told, as of a new selection.
     */
    public void editCopy(emo.wp.control.WordControl word) {
        String text = (String) word.getSelectedText();
        if (text == null || text.isEmpty()) {
            return;
        }
        org.apache.poi.xwpf.usermodel.XWPFDocument fragment = new org.apache.poi.xwpf.usermodel.XWPFDocument();
        for (String line : text.split("\n", -1)) {
            fragment.createParagraph().createRun().setText(line);
        }
        emo.system.link.ClipData2 clip = emo.system.link.ClipBoard.newContent(new emo.doors.DocumentBinder(null, 28, fragment));
        clip.setContent(new emo.shape.content.ContentObject());
        clip.setFormat(0);
        clip.setSelected(true);
        emo.system.link.ClipBoard.setContent(clip, false);
        // on the system's clipboard too, where the tabs see something to paste; they read their state again
        emo.system.link.ClipBoard.refresh(word.getContext(), false);
        emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
    }
    /** A new Word document holding a copy of the run (one holding a picture, a rectangle or a text box) alone, its pictures' data there: what the object menu's Copy puts on the clipboard. */
    public org.apache.poi.xwpf.usermodel.XWPFDocument copyRun(org.apache.poi.xwpf.usermodel.XWPFRun run) {
        org.apache.poi.xwpf.usermodel.XWPFDocument fragment = new org.apache.poi.xwpf.usermodel.XWPFDocument();
        org.apache.poi.xwpf.usermodel.XWPFRun copy = fragment.createParagraph().createRun();
        copy.getCTR().set(run.getCTR());
        relink(run, copy);
        return fragment;
    }
    /** Puts copies of the runs of the document (copyRun's) after the run, their pictures' data in its document, each drawing a new wp:docPr id. */
    public void pasteRuns(org.apache.poi.xwpf.usermodel.XWPFRun target, Object document) {
        if (!(document instanceof org.apache.poi.xwpf.usermodel.XWPFDocument) || !(target.getParent() instanceof org.apache.poi.xwpf.usermodel.XWPFParagraph)) {
            return;
        }
        org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) target.getParent();
        org.w3c.dom.Element body = (org.w3c.dom.Element) target.getDocument().getDocument().getDomNode();
        int at = p.getRuns().indexOf(target), id = 0;
        org.w3c.dom.NodeList names = body.getElementsByTagNameNS(WP, "docPr");
        for (int i = 0; i < names.getLength(); i++) {
            String each = ((org.w3c.dom.Element) names.item(i)).getAttribute("id");
            id = Math.max(id, each.matches("\\d+") ? Integer.parseInt(each) : 0);
        }
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph from : ((org.apache.poi.xwpf.usermodel.XWPFDocument) document).getParagraphs()) {
            for (org.apache.poi.xwpf.usermodel.XWPFRun run : from.getRuns()) {
                org.apache.poi.xwpf.usermodel.XWPFRun copy = p.insertNewRun(++at);
                copy.getCTR().set(run.getCTR());
                relink(run, copy);
                names = ((org.w3c.dom.Element) copy.getCTR().getDomNode()).getElementsByTagNameNS(WP, "docPr");
                for (int i = 0; i < names.getLength(); i++) {
                    ((org.w3c.dom.Element) names.item(i)).setAttribute("id", String.valueOf(++id));
                }
            }
        }
    }
    private static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    /** Points the copy's pictures (a:blip r:embed) at their data, the run's, in the copy's document (added where it lacks it). */
    private static void relink(org.apache.poi.xwpf.usermodel.XWPFRun run, org.apache.poi.xwpf.usermodel.XWPFRun copy) {
        org.w3c.dom.NodeList blips = ((org.w3c.dom.Element) copy.getCTR().getDomNode()).getElementsByTagNameNS("http://schemas.openxmlformats.org/drawingml/2006/main", "blip");
        for (int i = 0; i < blips.getLength(); i++) {
            org.w3c.dom.Element blip = (org.w3c.dom.Element) blips.item(i);
            org.apache.poi.xwpf.usermodel.XWPFPictureData data = run.getDocument().getPictureDataByID(blip.getAttributeNS(R, "embed"));
            try {
                if (data != null) {
                    blip.setAttributeNS(R, "r:embed", copy.getDocument().addPictureData(data.getData(), data.getPictureType()));
                }
            } catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
                // the type is POI's own, read from the picture
                throw new IllegalStateException(e);
            }
        }
    }
    /** Puts the clipboard's text in place of the selection, or at the caret. */
    public void editPaste(emo.wp.control.WordControl word, int a1) {
        emo.system.link.ClipData2 clip = emo.system.link.ClipBoard.getCurrentContent();
        Object value = clip == null ? null : clip.resolveValue();
        if (value instanceof emo.doors.DocumentBinder) {
            value = clip.toString();
        }
        if (value instanceof String) {
            word.replace(word.getSelectionStart(), word.getSelectionEnd(), (String) value);
        }
    }
    /** Copies the selected text and removes it. */
    public void editCut(emo.wp.control.WordControl word) {
        editCopy(word);
        word.replace(word.getSelectionStart(), word.getSelectionEnd(), "");
    }
    /**
     * Merges the selected cells (WordControl.getCellRange) into the first, in POI's model: in each
     * of their rows the first spans their columns (gridSpan) and the others go; over more than one
     * row the first row's begins a vertical merge that the others' continue (vMerge); the text of
     * each goes into the first. The caret stays in it.
     */
    public void mergeFTCell(emo.wp.control.WordControl word) {
        table(word, cell -> {
            int[] range = word.getCellRange();
            if (range == null) {
                return;
            }
            org.apache.poi.xwpf.usermodel.XWPFTable table = cell.getTableRow().getTable();
            org.apache.poi.xwpf.usermodel.XWPFTableCell first = null;
            for (int r = range[0]; r <= range[2]; r++) {
                org.apache.poi.xwpf.usermodel.XWPFTableRow row = table.getRow(r);
                java.util.List<org.apache.poi.xwpf.usermodel.XWPFTableCell> cells = new java.util.ArrayList<>();
                for (int i = 0; i < row.getTableCells().size(); i++) {
                    int start = emo.wp.control.WordControl.gridStart(row, i);
                    if (start >= range[1] && start <= range[3]) {
                        cells.add(row.getCell(i));
                    }
                }
                if (cells.isEmpty()) {
                    continue;
                }
                org.apache.poi.xwpf.usermodel.XWPFTableCell kept = cells.get(0);
                long width = 0;
                for (org.apache.poi.xwpf.usermodel.XWPFTableCell each : cells) {
                    width += twips(each);
                    if (each != kept) {
                        moveText(each, first == null ? kept : first);
                        row.removeCell(row.getTableCells().indexOf(each));
                    }
                }
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr pr = span(kept, range[3] - range[1] + 1);
                if (width > 0) {
                    kept.setWidth(String.valueOf(width));
                }
                if (range[2] > range[0]) {
                    (pr.isSetVMerge() ? pr.getVMerge() : pr.addNewVMerge()).setVal(first == null
                            ? org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge.RESTART : org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge.CONTINUE);
                } else if (pr.isSetVMerge()) {
                    pr.unsetVMerge();
                }
                if (first != null) {
                    moveText(kept, first);
                } else {
                    first = kept;
                }
            }
            word.setTableCell(table, range[0], table.getRow(range[0]).getTableCells().indexOf(first));
        });
    }
    /** Gives the cell the span of grid columns (its gridSpan, none for one); its properties. */
    private static org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr span(org.apache.poi.xwpf.usermodel.XWPFTableCell cell, int columns) {
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr pr = cell.getCTTc().isSetTcPr() ? cell.getCTTc().getTcPr() : cell.getCTTc().addNewTcPr();
        if (columns > 1) {
            (pr.isSetGridSpan() ? pr.getGridSpan() : pr.addNewGridSpan()).setVal(java.math.BigInteger.valueOf(columns));
        } else if (pr.isSetGridSpan()) {
            pr.unsetGridSpan();
        }
        return pr;
    }
    /** The cell's width in twips where it gives one so (dxa), else 0. */
    private static long twips(org.apache.poi.xwpf.usermodel.XWPFTableCell cell) {
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr pr = cell.getCTTc().getTcPr();
        return pr != null && pr.isSetTcW() && pr.getTcW().getType() == org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth.DXA ? cell.getWidth() : 0;
    }
    /** Puts the paragraphs of the cell that hold text at the end of the other's (in place of its one empty paragraph), leaving it one empty paragraph. */
    private static void moveText(org.apache.poi.xwpf.usermodel.XWPFTableCell from, org.apache.poi.xwpf.usermodel.XWPFTableCell to) {
        if (from.getText().isEmpty()) {
            return;
        }
        if (to.getText().isEmpty()) {
            while (!to.getParagraphs().isEmpty()) {
                to.removeParagraph(0);
            }
        }
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : from.getParagraphs()) {
            if (!p.getText().isEmpty()) {
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP added = to.getCTTc().addNewP();
                added.set(p.getCTP().copy());
                to.addParagraph(new org.apache.poi.xwpf.usermodel.XWPFParagraph(added, to));
            }
        }
        while (!from.getParagraphs().isEmpty()) {
            from.removeParagraph(0);
        }
        from.addParagraph();
    }
    /** 625: lets typing edit the pages' header (1) or footer (2) at the end of its text, or the body again (0). */
    public void viewPageHeaderAndFooter(emo.wp.control.WordControl word, int part) {
        word.editHeaderFooter(part);
    }
    /** Sets the size of the selected runs, or of the text typed next, to the next larger or smaller size of the font size list. */
    public void barChangeFontSizeByList(emo.wp.control.WordControl word, java.lang.Boolean larger) {
        format(word, run -> run.setFontSize(nextSize(run.getFontSizeAsDouble() == null ? 11 : run.getFontSizeAsDouble(), larger)));
    }
    /** The size of the font size list next larger (larger) or smaller than the size, else the size. */
    static double nextSize(double size, boolean larger) {
        double[] sizes = {8, 9, 10, 10.5, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72};
        double next = size;
        for (double listed : sizes) {
            if (larger ? listed > size : listed < size) {
                next = listed;
                if (larger) {
                    break;
                }
            }
        }
        return next;
    }
    public void formatBackground(emo.wp.control.WordControl word, java.util.Vector params) {
    }
    /** Puts a watermark of the text (values at 1) in the document's headers, as POI makes one (diagonal, grey). */
    public void formatWatermark(emo.wp.control.WordControl word, java.util.Vector values) {
        Object model = word.getDocument().getSysSheet().getBinder().getSource();
        if (model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument) {
            org.apache.poi.xwpf.usermodel.XWPFDocument doc = (org.apache.poi.xwpf.usermodel.XWPFDocument) model;
            org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy policy = doc.getHeaderFooterPolicy();
            (policy == null ? doc.createHeaderFooterPolicy() : policy).createWatermark((String) values.get(1));
            word.getDocument().getSysSheet().setModified(true);
            word.relayout();
        }
    }
    /** Removes the caret's table, in POI's model. */
    public void removeFTTable(emo.wp.control.WordControl word) {
        table(word, cell -> removeTable(word, cell.getTableRow().getTable()));
    }
    /**
     * Splits the caret's cell (after merging the selected cells into it, where merge asks for that)
     * into the columns and rows, in POI's model: the grid gains the edges that divide its width
     * evenly (the other rows' cells over them spanning more columns); rows - 1 rows go in below its
     * row, where its parts are cells of their own and its row's other cells run on (vMerge). Its
     * text stays in the first part, where the caret stays. The parts of its row.
     */
    public java.lang.Object splitFTCell(emo.wp.control.WordControl word, int rows, int columns, boolean merge) {
        if (merge) {
            mergeFTCell(word);
        }
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFTableCell> parts = new java.util.ArrayList<>();
        table(word, cell -> {
            org.apache.poi.xwpf.usermodel.XWPFTableRow row = cell.getTableRow();
            org.apache.poi.xwpf.usermodel.XWPFTable table = row.getTable();
            int at = row.getTableCells().indexOf(cell), start = emo.wp.control.WordControl.gridStart(row, at);
            long[] x = gridEdges(table);
            long x0 = x[start], x1 = x[start + emo.wp.control.WordControl.span(cell)];
            java.util.TreeSet<Long> edges = new java.util.TreeSet<>();
            for (long each : x) {
                edges.add(each);
            }
            long[] parted = new long[columns + 1];
            for (int k = 0; k <= columns; k++) {
                parted[k] = x0 + (x1 - x0) * k / columns;
                edges.add(parted[k]);
            }
            java.util.Map<org.apache.poi.xwpf.usermodel.XWPFTableCell, Integer> spans = new java.util.HashMap<>();
            for (org.apache.poi.xwpf.usermodel.XWPFTableRow each : table.getRows()) {
                for (int i = 0; i < each.getTableCells().size(); i++) {
                    int from = emo.wp.control.WordControl.gridStart(each, i);
                    spans.put(each.getCell(i), edges.subSet(x[from], false, x[from + emo.wp.control.WordControl.span(each.getCell(i))], true).size());
                }
            }
            spans.forEach(WordActionManager::span);
            parts.add(cell);
            for (int k = 1; k < columns; k++) {
                org.apache.poi.xwpf.usermodel.XWPFTableCell added = new org.apache.poi.xwpf.usermodel.XWPFTableCell(row.getCtRow().insertNewTc(at + k), row, table.getBody());
                if (added.getParagraphs().isEmpty()) {
                    added.addParagraph();
                }
                properties(cell, added);
                row.getTableCells().add(at + k, added);
                parts.add(added);
            }
            for (int k = 0; k < columns; k++) {
                span(parts.get(k), edges.subSet(parted[k], false, parted[k + 1], true).size());
                parts.get(k).setWidth(String.valueOf(parted[k + 1] - parted[k]));
            }
            org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGrid grid = table.getCTTbl().getTblGrid() != null ? table.getCTTbl().getTblGrid() : table.getCTTbl().addNewTblGrid();
            while (grid.sizeOfGridColArray() > 0) {
                grid.removeGridCol(0);
            }
            Long left = null;
            for (long edge : edges) {
                if (left != null) {
                    grid.addNewGridCol().setW(java.math.BigInteger.valueOf(edge - left));
                }
                left = edge;
            }
            int r = table.getRows().indexOf(row);
            for (int k = 1; k < rows; k++) {
                org.apache.poi.xwpf.usermodel.XWPFTableRow added = table.insertNewTableRow(r + k);
                if (row.getCtRow().isSetTrPr()) {
                    added.getCtRow().setTrPr((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrPr) row.getCtRow().getTrPr().copy());
                }
                for (org.apache.poi.xwpf.usermodel.XWPFTableCell each : row.getTableCells()) {
                    org.apache.poi.xwpf.usermodel.XWPFTableCell made = added.createCell();
                    properties(each, made);
                    org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr pr = made.getCTTc().isSetTcPr() ? made.getCTTc().getTcPr() : made.getCTTc().addNewTcPr();
                    if (parts.contains(each)) {
                        if (pr.isSetVMerge()) {
                            pr.unsetVMerge();
                        }
                        continue;
                    }
                    org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr above = each.getCTTc().isSetTcPr() ? each.getCTTc().getTcPr() : each.getCTTc().addNewTcPr();
                    if (!above.isSetVMerge()) {
                        above.addNewVMerge().setVal(org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge.RESTART);
                    }
                    (pr.isSetVMerge() ? pr.getVMerge() : pr.addNewVMerge()).setVal(org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge.CONTINUE);
                }
            }
            word.setTableCell(table, r, at);
            restyle(table);
        });
        return parts;
    }
    /** The x of the edges of the table's grid columns, in twips: by its grid's widths where it gives one for each column, else evenly. */
    private static long[] gridEdges(org.apache.poi.xwpf.usermodel.XWPFTable table) {
        int columns = emo.wp.control.WordControl.gridColumns(table);
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGrid grid = table.getCTTbl().getTblGrid();
        boolean given = grid != null && grid.sizeOfGridColArray() == columns;
        long[] x = new long[columns + 1];
        for (int i = 0; i < columns; i++) {
            x[i + 1] = x[i] + (given && grid.getGridColArray(i).isSetW()
                    ? org.apache.poi.ooxml.util.POIXMLUnits.parseLength(grid.getGridColArray(i).xgetW()) / 635 : 2000);
        }
        return x;
    }
    /** Zooms the view to its original size (1), one page (2), two pages side by side (3) or the page's width (4). */
    public void barZoomOrder(emo.wp.control.WordControl word, int order) {
        float[] page = word.getPageSetup();
        float density = emo.commonkit.DimensionUtil.density;
        float width = word.getWidth() / (page[0] * density), height = word.getHeight() / (page[1] * density);
        float[] zooms = {1, Math.min(width, height), Math.min(width / 2, height), width};
        word.setZoom(zooms[order - 1]);
        word.setZoomMode(new int[] {0, 2, 3, 1}[order - 1]);
    }
    public void barTrackChange(emo.wp.control.WordControl word, boolean tracking) {
    }
    public void barTrackChange(emo.wp.control.WordControl word) {
    }
    public void barForwardComment(emo.wp.control.WordControl word) {
    }
    public void barNextComment(emo.wp.control.WordControl word) {
    }
    public void barAcceptTrack(emo.wp.control.WordControl word) {
    }
    /** 463: takes every tracked change into the text (an insertion stays, a deletion goes), in POI's model. */
    public void barAcceptAll(emo.wp.control.WordControl word) {
        word.getDocument().acceptRevisions(true);
        word.relayout();
    }
    public void barRefuseTrack(emo.wp.control.WordControl word) {
    }
    /** 464: takes every tracked change out of the text (an insertion goes, a deletion stays), in POI's model. */
    public void barRefuseAll(emo.wp.control.WordControl word) {
        word.getDocument().acceptRevisions(false);
        word.relayout();
    }
}
