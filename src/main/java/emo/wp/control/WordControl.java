package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordControl extends emo.wp.control.EWord implements emo.table.control.CellSelection {
    private emo.doc.io.load.LoadParams document;
    private float zoom = 1;
    /** Page width, height and top, bottom, left, right margins, in points. */
    private float[] page;
    /** The lines laid out, each on its page: baseline and pieces of text (x, text, paint). */
    private java.util.List<Line> lines;
    /** Points between the pages. */
    private static final float GAP = 8;
    /** Whether the view takes typed text (edit mode). */
    private boolean editable;
    private emo.wp.control.WordActionManager actionManager;
    private emo.wp.control.UndoManager undoManager;
    /** The places found by a search, start and end, drawn marked; whether a search shows its match as the selection. */
    private final java.util.List<long[]> findMarks = new java.util.ArrayList<>();
    private boolean findSearch;
    /** The highlight the window's panel asks for, and whether to put it on (0) or take it off (1) the selection. */
    private Integer hightColor;
    private Object writeFlag;
    /** In edit mode: a tap puts the caret in the text, a long press selects a word. */
    private final android.view.GestureDetector gestures = new android.view.GestureDetector(getContext(),
            new android.view.GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(android.view.MotionEvent e) {
            // the window's panel shows the formatting where the caret goes, on the tab or page it is on (431 {1, 99});
            // an object or table the tap selects or leaves sends its own 431 next, which the window takes instead
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 99, null});
            if (tapRect(e.getX(), e.getY()) || tapTable(e.getX(), e.getY())) {
                return true;
            }
            getCaret().setDot(offsetAt(e.getX(), e.getY()));
            requestFocus();
            showSoftInput();
            invalidate();
            return true;
        }
        @Override
        public void onLongPress(android.view.MotionEvent e) {
            String text = text();
            int start = (int) offsetAt(e.getX(), e.getY());
            int end = start;
            while (start > 0 && Character.isLetterOrDigit(text.charAt(start - 1))) {
                start--;
            }
            while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) {
                end++;
            }
            select(start, end);
            // the window's panel shows the selected word's formatting (selection event 431)
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
        }
    });

    private static final class Line {
        int page;
        float baseline;
        float size;
        /** The offset of the line's first character in the document's text. */
        long start;
        /** For a list's first line: its bullet or number, drawn left of the text. */
        String marker;
        /** For a table's row: where its cells' borders are, from the text's left edge; no text offsets are in it. */
        float[] cells;
        /**
         * For a table's row: its table, its place in it, its cells' fill colours (0 for none), its
         * borders' colour, which of its edges have borders (top, bottom of the last row, left,
         * right, between the cells; each cell boxed when all do) and its cells' diagonals (1 down, 2 up).
         */
        org.apache.poi.xwpf.usermodel.XWPFTable table;
        int row;
        int[] fills;
        int border = android.graphics.Color.BLACK;
        boolean[] edges;
        boolean boxed = true;
        int[] diagonals;
        /** For a table's row: which of its cells continue the cell above (vMerge) and which the cell below continues: no edge between them. */
        boolean[] continued, joined;
        /** Pieces of text: x, text, paint and the offset of the first character; a picture adds its bitmap, width and height, an anchored text box its bottom from its page's top. */
        final java.util.List<Object[]> pieces = new java.util.ArrayList<>();
        /** Its paragraph's line spacing (1 single), and where its column starts, from the text's left edge. */
        float spacing = 1;
        float left;
    }
    /** A paragraph's runs, with its line spacing (in lines) and left indent (in points). */
    private static final class Paragraph extends java.util.ArrayList<Object[]> {
        float spacing = 1;
        float indent;
    }
    /** The paint of a picture's or a rectangle's run, with the properties of its effects (see {@link emo.shape.control.LineFormatHelper#drawEffects}). */
    private static final class Outlined extends android.graphics.Paint {
        final Object properties;
        Outlined(android.graphics.Paint paint, Object properties) {
            super(paint);
            this.properties = properties;
        }
    }
    /** A run's paint, with the colour its text is highlighted in. */
    private static final class Highlighted extends android.graphics.Paint {
        final int background;
        Highlighted(android.graphics.Paint paint, int background) {
            super(paint);
            this.background = background;
        }
    }
    /** The highlight colours of Word, each by its name in the file. */
    private static final String[] HIGHLIGHTS = {"yellow", "FFFF00", "green", "00FF00", "cyan", "00FFFF", "magenta", "FF00FF",
            "blue", "0000FF", "red", "FF0000", "darkBlue", "000080", "darkCyan", "008080", "darkGreen", "008000",
            "darkMagenta", "800080", "darkRed", "800000", "darkYellow", "808000", "darkGray", "808080",
            "lightGray", "C0C0C0", "black", "000000", "white", "FFFFFF"};
    /** The colour of Word's highlight of the name. */
    static int highlightColor(String name) {
        for (int i = 0; i < HIGHLIGHTS.length; i += 2) {
            if (HIGHLIGHTS[i].equals(name)) {
                return 0xff000000 | Integer.parseInt(HIGHLIGHTS[i + 1], 16);
            }
        }
        return android.graphics.Color.TRANSPARENT;
    }
    /** The name of Word's highlight nearest to the colour (Word highlights in its own colours only). */
    static String highlightName(int color) {
        String nearest = HIGHLIGHTS[0];
        int least = Integer.MAX_VALUE;
        for (int i = 0; i < HIGHLIGHTS.length; i += 2) {
            int c = highlightColor(HIGHLIGHTS[i]);
            int r = android.graphics.Color.red(c) - android.graphics.Color.red(color);
            int g = android.graphics.Color.green(c) - android.graphics.Color.green(color);
            int b = android.graphics.Color.blue(c) - android.graphics.Color.blue(color);
            if (r * r + g * g + b * b < least) {
                least = r * r + g * g + b * b;
                nearest = HIGHLIGHTS[i];
            }
        }
        return nearest;
    }

    public WordControl(android.content.Context context) {
        super(context);
    }
    /** A view of the document that draws the paragraphs of the model POI read in pages. */
    public WordControl(android.content.Context context, emo.doc.io.load.LoadParams document) {
        super(context);
        this.document = document;
    }
    @Override
    public emo.doc.io.load.LoadParams getDocument() {
        return document;
    }
    @Override
    public float getZoom() {
        return zoom;
    }
    public void setZoom(float zoom) {
        this.zoom = zoom;
        invalidate();
    }
    /** How the zoom was chosen: 0 a percent, 1 the page's width, 2 one page, 3 two pages. */
    private int zoomMode;
    public int getZoomMode() {
        return zoomMode;
    }
    public void setZoomMode(int zoomMode) {
        this.zoomMode = zoomMode;
    }
    /** Page width, height and top, bottom, left, right margins of the first section, in points. */
    public float[] getPageSetup() {
        if (page == null) {
            page = new float[] {612, 792, 72, 72, 72, 72};
            Object model = document.getSysSheet().getBinder().getSource();
            if (model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument) {
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr sect =
                        ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getDocument().getBody().getSectPr();
                if (sect != null && sect.getPgSz() != null) {
                    page[0] = points(org.apache.poi.ooxml.util.POIXMLUnits.parseLength(sect.getPgSz().xgetW()));
                    page[1] = points(org.apache.poi.ooxml.util.POIXMLUnits.parseLength(sect.getPgSz().xgetH()));
                }
                if (sect != null && sect.getPgMar() != null) {
                    org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar mar = sect.getPgMar();
                    page[2] = points(org.apache.poi.ooxml.util.POIXMLUnits.parseLength(mar.xgetTop()));
                    page[3] = points(org.apache.poi.ooxml.util.POIXMLUnits.parseLength(mar.xgetBottom()));
                    page[4] = points(org.apache.poi.ooxml.util.POIXMLUnits.parseLength(mar.xgetLeft()));
                    page[5] = points(org.apache.poi.ooxml.util.POIXMLUnits.parseLength(mar.xgetRight()));
                }
            } else if (model instanceof org.apache.poi.hwpf.HWPFDocument) {
                org.apache.poi.hwpf.usermodel.Section s = ((org.apache.poi.hwpf.HWPFDocument) model).getRange().getSection(0);
                page = new float[] {s.getPageWidth() / 20f, s.getPageHeight() / 20f, s.getMarginTop() / 20f,
                        s.getMarginBottom() / 20f, s.getMarginLeft() / 20f, s.getMarginRight() / 20f};
            }
        }
        return page.clone();
    }
    @Override
    public int getPageCount() {
        if (lines == null) {
            lines = layout();
            if (onLayout != null) {
                onLayout.onLayout();
            }
        }
        return lines.isEmpty() ? 1 : lines.get(lines.size() - 1).page + 1;
    }
    /** The page at the index: its top and size in pixels at zoom 1, with the gap above each page. */
    public emo.wp.view.PageView getPageView(int index) {
        float[] page = getPageSetup();
        float density = emo.commonkit.DimensionUtil.density;
        return new emo.wp.view.PageView(this, index, Math.round((GAP + index * (page[1] + GAP)) * density),
                Math.round(page[0] * density), Math.round(page[1] * density));
    }
    private static float points(long emu) {
        return (float) org.apache.poi.util.Units.toPoints(emu);
    }
    private static android.graphics.Paint paint(double size, boolean bold, boolean italic, int color) {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize((float) size);
        paint.setColor(color);
        paint.setTypeface(android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
                (bold ? android.graphics.Typeface.BOLD : 0) | (italic ? android.graphics.Typeface.ITALIC : 0)));
        return paint;
    }
    /**
     * The paragraphs of the model, each as its runs: text, paint and the paragraph's alignment (0
     * left, 1 centre, 2 right); a list's bullet or number first, as a run of no text with it last;
     * a picture as a run of no text with its bitmap, width and height in points before the run's
     * text, a rectangle or text box of the run (see {@link #shapes}) as one with its fill colour in
     * place of the bitmap, a chart as one with POI's chart; a table as one run that holds it.
     */
    private java.util.List<java.util.List<Object[]>> paragraphs() {
        java.util.List<java.util.List<Object[]>> paragraphs = new java.util.ArrayList<>();
        Object model = document.getSysSheet().getBinder().getSource();
        if (model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument) {
            java.util.Map<java.math.BigInteger, Integer> numbers = new java.util.HashMap<>();
            for (org.apache.poi.xwpf.usermodel.IBodyElement element : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getBodyElements()) {
                if (element instanceof org.apache.poi.xwpf.usermodel.XWPFTable) {
                    paragraphs.add(java.util.Collections.singletonList(new Object[] {element}));
                }
                if (!(element instanceof org.apache.poi.xwpf.usermodel.XWPFParagraph)) {
                    continue;
                }
                org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) element;
                Paragraph runs = new Paragraph();
                if (p.getSpacingLineRule() == org.apache.poi.xwpf.usermodel.LineSpacingRule.AUTO && p.getSpacingBetween() > 0) {
                    runs.spacing = (float) p.getSpacingBetween();
                }
                runs.indent = Math.max(0, p.getIndentationLeft()) / 20f;
                // the run formatting of the paragraph's style, where its runs have none of their own
                org.apache.poi.xwpf.usermodel.XWPFStyles styles = ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getStyles();
                org.apache.poi.xwpf.usermodel.XWPFStyle style = styles == null || p.getStyleID() == null ? null : styles.getStyle(p.getStyleID());
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr styleRun = style == null ? null : style.getCTStyle().getRPr();
                Double styleSize = styleRun != null && styleRun.sizeOfSzArray() > 0 ? Double.parseDouble(styleRun.getSzArray(0).getVal().toString()) / 2 : null;
                boolean styleBold = styleRun != null && styleRun.sizeOfBArray() > 0 && org.apache.poi.ooxml.util.POIXMLUnits.parseOnOff(styleRun.getBArray(0));
                int align = p.getAlignment() == org.apache.poi.xwpf.usermodel.ParagraphAlignment.CENTER ? 1
                        : p.getAlignment() == org.apache.poi.xwpf.usermodel.ParagraphAlignment.RIGHT ? 2 : 0;
                if (p.getNumID() != null && p.getNumFmt() != null && p.getNumLevelText() != null) {
                    numbers.merge(p.getNumID(), 1, Integer::sum);
                    String marker = "bullet".equals(p.getNumFmt()) ? p.getNumLevelText() : p.getNumLevelText().replace("%1", String.valueOf(numbers.get(p.getNumID())));
                    runs.add(new Object[] {"", paint(11, false, false, android.graphics.Color.BLACK), align, null, 0f, 0f, marker + " "});
                }
                for (org.apache.poi.xwpf.usermodel.XWPFRun r : p.getRuns()) {
                    for (org.apache.poi.xwpf.usermodel.XWPFPicture picture : pictures(r)) {
                        byte[] data = picture.getPictureData().getData();
                        runs.add(new Object[] {"", new Outlined(paint(11, false, false, android.graphics.Color.BLACK), picture.getCTPicture().getSpPr()), align,
                                emo.shape.control.ObjectFormatHelper.cropped(android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length), picture.getCTPicture().getBlipFill()), (float) picture.getWidth(), (float) picture.getDepth()});
                    }
                    for (org.w3c.dom.Element rect : shapes(r)) {
                        // its outline: the paint of its run of no text
                        android.graphics.Paint outline = new Outlined(paint(11, false, false, lineColor(rect)), rect);
                        outline.setStyle(android.graphics.Paint.Style.STROKE);
                        outline.setStrokeWidth(lineWidth(rect));
                        outline.setPathEffect(emo.shape.control.LineFormatHelper.dash(lineDash(rect), lineWidth(rect)));
                        float[] size = size(rect);
                        runs.add(new Object[] {"", outline, align, fillColor(rect), size[0], size[1]});
                    }
                    for (Object[] chart : charts(r)) {
                        runs.add(new Object[] {"", paint(11, false, false, android.graphics.Color.BLACK), align, chart[0], chart[1], chart[2]});
                    }
                    android.graphics.Paint paint = paint(r, styleSize, styleBold);
                    runs.add(new Object[] {r.text(), paint, align});
                }
                paragraphs.add(runs);
            }
        } else if (model instanceof org.apache.poi.hwpf.HWPFDocument) {
            org.apache.poi.hwpf.usermodel.Range range = ((org.apache.poi.hwpf.HWPFDocument) model).getRange();
            for (int i = 0; i < range.numParagraphs(); i++) {
                org.apache.poi.hwpf.usermodel.Paragraph p = range.getParagraph(i);
                java.util.List<Object[]> runs = new java.util.ArrayList<>();
                for (int j = 0; j < p.numCharacterRuns(); j++) {
                    org.apache.poi.hwpf.usermodel.CharacterRun r = p.getCharacterRun(j);
                    int bgr = r.getIco24();
                    runs.add(new Object[] {r.text().replaceAll("[\\x00-\\x1f]", ""), paint(r.getFontSize() / 2.0, r.isBold(), r.isItalic(),
                            bgr == -1 ? android.graphics.Color.BLACK : android.graphics.Color.rgb(bgr & 0xff, (bgr >> 8) & 0xff, (bgr >> 16) & 0xff))});
                }
                paragraphs.add(runs);
            }
        }
        return paragraphs;
    }
    /**
     * The paint of the run's text: its size, bold (where the run sets none, the paragraph style's),
     * italic, colour, underline, strike, font and highlight; a tracked change's while changes show marked.
     */
    private android.graphics.Paint paint(org.apache.poi.xwpf.usermodel.XWPFRun r, Double styleSize, boolean styleBold) {
        Double size = r.getFontSizeAsDouble() != null ? r.getFontSizeAsDouble() : styleSize;
        String color = r.getColor();
        android.graphics.Paint paint = paint(size == null ? 11 : size, r.getCTR().isSetRPr() && r.getCTR().getRPr().sizeOfBArray() > 0 ? r.isBold() : styleBold, r.isItalic(),
                color == null || color.equals("auto") ? android.graphics.Color.BLACK : android.graphics.Color.parseColor("#" + color));
        paint.setUnderlineText(r.getUnderline() != org.apache.poi.xwpf.usermodel.UnderlinePatterns.NONE);
        paint.setStrikeThruText(r.isStrikeThrough());
        if (r.getFontFamily() != null) {
            paint.setTypeface(android.graphics.Typeface.create(r.getFontFamily(), paint.getTypeface().getStyle()));
        }
        if (r.isHighlighted()) {
            paint = new Highlighted(paint, highlightColor(r.getTextHighlightColor().toString()));
        }
        // a tracked insertion, while changes show marked: underlined in the reviewer's colour
        if (document.getRevisionViewMode() == 0 && emo.doc.io.load.LoadParams.inserted(r)) {
            paint.setUnderlineText(true);
            paint.setColor(android.graphics.Color.rgb(0xC0, 0, 0xC0));
        }
        // a tracked deletion, so: struck through in the reviewer's colour
        if (document.getRevisionViewMode() == 0 && emo.doc.io.load.LoadParams.deleted(r)) {
            paint.setStrikeThruText(true);
            paint.setColor(android.graphics.Color.rgb(0xC0, 0, 0xC0));
        }
        return paint;
    }
    /**
     * Wraps the runs of each paragraph to the column's width, word by word, and breaks the lines into
     * the section's columns and pages.
     */
    private java.util.List<Line> layout() {
        float[] page = getPageSetup();
        // the columns: their count and the gap between them, in points
        float[] columns = {1, 36};
        Object model = document.getSysSheet().getBinder().getSource();
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr sect = model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument
                ? ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getDocument().getBody().getSectPr() : null;
        if (sect != null && sect.isSetCols() && sect.getCols().isSetNum() && sect.getCols().getNum().intValue() > 1) {
            columns[0] = sect.getCols().getNum().intValue();
            if (sect.getCols().isSetSpace()) {
                columns[1] = points(org.apache.poi.ooxml.util.POIXMLUnits.parseLength(sect.getCols().xgetSpace()));
            }
        }
        float width = (page[0] - page[4] - page[5] - columns[1] * (columns[0] - 1)) / columns[0];
        java.util.List<Line> lines = new java.util.ArrayList<>();
        // where the next line goes: its top, its column, the count of columns and the step from one to the next
        float[] y = {page[2], 0, columns[0], width + columns[1]};
        long offset = 0;
        for (java.util.List<Object[]> runs : paragraphs()) {
            if (!runs.isEmpty() && runs.get(0)[0] instanceof org.apache.poi.xwpf.usermodel.XWPFTable) {
                grid((org.apache.poi.xwpf.usermodel.XWPFTable) runs.get(0)[0], width, offset, lines, y, page);
                continue;
            }
            float spacing = runs instanceof Paragraph ? ((Paragraph) runs).spacing : 1;
            float indent = runs instanceof Paragraph ? Math.min(((Paragraph) runs).indent, width / 2) : 0;
            Line line = new Line();
            line.start = offset;
            line.spacing = spacing;
            float x = indent;
            int align = runs.isEmpty() || runs.get(0).length < 3 ? 0 : (Integer) runs.get(0)[2];
            for (Object[] run : runs) {
                String rest = (String) run[0];
                android.graphics.Paint paint = (android.graphics.Paint) run[1];
                if (run.length > 6) {
                    line.marker = (String) run[6];
                    x += paint.measureText(line.marker);
                }
                if (run.length > 3 && run[3] != null && anchored(paint)) {
                    // an anchored text box takes no room on the line: it is placed at its anchor once laid out
                    line.pieces.add(new Object[] {x, "", paint, offset, run[3], run[4], run[5], 0f});
                } else if (run.length > 3 && run[3] != null) {
                    if (x + (Float) run[4] > width && !line.pieces.isEmpty()) {
                        align(line, width - x, align);
                        close(line, lines, y, page);
                        line = new Line();
                        line.start = offset;
                        line.spacing = spacing;
                        x = indent;
                    }
                    line.pieces.add(new Object[] {x, "", paint, offset, run[3], run[4], run[5]});
                    x += (Float) run[4];
                }
                while (!rest.isEmpty()) {
                    String word = rest.substring(0, rest.indexOf(' ') < 0 ? rest.length() : rest.indexOf(' ') + 1);
                    if (x + paint.measureText(word.trim()) > width && !line.pieces.isEmpty()) {
                        align(line, width - x, align);
                        close(line, lines, y, page);
                        line = new Line();
                        line.start = offset;
                        line.spacing = spacing;
                        x = indent;
                        continue;
                    }
                    if (paint.measureText(word.trim()) > width - indent) {
                        word = word.substring(0, Math.max(1, paint.breakText(word, true, width - indent, null)));
                    }
                    Object[] last = line.pieces.isEmpty() ? null : line.pieces.get(line.pieces.size() - 1);
                    if (last != null && last[2] == paint) {
                        last[1] = last[1] + word;
                    } else {
                        line.pieces.add(new Object[] {x, word, paint, offset});
                    }
                    x += paint.measureText(word);
                    rest = rest.substring(word.length());
                    offset += word.length();
                }
            }
            align(line, width - x, align);
            close(line, lines, y, page);
            offset++;
        }
        for (Line each : lines) {
            for (Object[] piece : each.pieces) {
                if (piece.length > 7) {
                    place(each, piece, page);
                }
            }
        }
        return lines;
    }
    /** Whether the paint is an anchored DrawingML text box's (its shape's holder a wp:anchor). */
    private static boolean anchored(android.graphics.Paint paint) {
        Object shape = paint instanceof Outlined ? ((Outlined) paint).properties : null;
        return shape instanceof org.w3c.dom.Element && WPS.equals(((org.w3c.dom.Element) shape).getNamespaceURI()) && "anchor".equals(holder((org.w3c.dom.Element) shape).getLocalName());
    }
    /**
     * Places the piece of an anchored text box at its anchor (wp:positionH, wp:positionV: an offset
     * or an alignment in the page, a margin, the column, the character or the paragraph's line): its
     * x from the line's column, and its bottom (the piece's last) from its page's top.
     */
    private static void place(Line line, Object[] piece, float[] page) {
        org.w3c.dom.Element anchor = holder((org.w3c.dom.Element) ((Outlined) piece[2]).properties);
        org.w3c.dom.Element across = child(anchor, "positionH"), down = child(anchor, "positionV");
        String h = across == null ? "" : across.getAttribute("relativeFrom"), v = down == null ? "" : down.getAttribute("relativeFrom");
        float width = page[0] - page[4] - page[5];
        // the areas they are placed in: their start (from the text's left edge, from the page's top) and length
        float[] wide = "page".equals(h) ? new float[] {-page[4], page[0]} : "leftMargin".equals(h) ? new float[] {-page[4], page[4]}
                : "rightMargin".equals(h) ? new float[] {width, page[5]} : "character".equals(h) ? new float[] {line.left + (Float) piece[0], 0}
                : new float[] {"column".equals(h) ? line.left : 0, width};
        float[] high = "page".equals(v) ? new float[] {0, page[1]} : "topMargin".equals(v) ? new float[] {0, page[2]}
                : "bottomMargin".equals(v) ? new float[] {page[1] - page[3], page[3]} : "margin".equals(v) ? new float[] {page[2], page[1] - page[2] - page[3]}
                : new float[] {line.baseline - line.size, line.size * 1.2f};
        piece[0] = at(across, wide, (Float) piece[5]) - line.left;
        piece[7] = at(down, high, (Float) piece[6]) + (Float) piece[6];
    }
    /** Where a shape of the size starts in the area (start, length) by the anchor's position: its wp:posOffset (EMU) or wp:align (centre, right or bottom, else the start). */
    private static float at(org.w3c.dom.Element position, float[] area, float size) {
        org.w3c.dom.Element offset = child(position, "posOffset"), align = child(position, "align");
        String how = align == null || align.getFirstChild() == null ? "" : align.getFirstChild().getNodeValue();
        return offset != null && offset.getFirstChild() != null ? area[0] + points(Long.parseLong(offset.getFirstChild().getNodeValue().trim()))
                : "center".equals(how) ? area[0] + (area[1] - size) / 2 : how.matches("right|bottom|outside") ? area[0] + area[1] - size : area[0];
    }
    /** Moves the line's pieces right by the room left on it: half of it centred, all of it right-aligned. */
    private static void align(Line line, float room, int align) {
        for (Object[] piece : line.pieces) {
            piece[0] = (Float) piece[0] + Math.max(0, room) * align / 2;
        }
    }
    /**
     * Lays a table out as rows of cells across the page, its grid's columns of equal width and each
     * cell as wide as the columns it spans (gridSpan), each cell showing the first line of its text
     * on its shading, in its table's border colour; a cell that continues the one above (vMerge)
     * is drawn joined to it.
     */
    private static void grid(org.apache.poi.xwpf.usermodel.XWPFTable table, float width, long offset, java.util.List<Line> lines, float[] y, float[] page) {
        android.graphics.Paint paint = paint(11, false, false, android.graphics.Color.BLACK);
        int columns = gridColumns(table);
        for (org.apache.poi.xwpf.usermodel.XWPFTableRow row : table.getRows()) {
            Line line = new Line();
            line.start = offset;
            line.table = table;
            line.row = table.getRows().indexOf(row);
            line.border = color(table.getTopBorderColor(), android.graphics.Color.BLACK);
            boolean last = line.row == table.getNumberOfRows() - 1, insideH = edge(table.getInsideHBorderType());
            line.edges = new boolean[] {line.row == 0 ? edge(table.getTopBorderType()) : insideH, last && edge(table.getBottomBorderType()),
                    edge(table.getLeftBorderType()), edge(table.getRightBorderType()), edge(table.getInsideVBorderType())};
            line.boxed = line.edges[0] && (last ? line.edges[1] : insideH) && line.edges[2] && line.edges[3] && line.edges[4];
            int count = row.getTableCells().size();
            line.cells = new float[count + 1];
            line.fills = new int[count];
            line.diagonals = new int[count];
            line.continued = new boolean[count];
            line.joined = new boolean[count];
            org.apache.poi.xwpf.usermodel.XWPFTableRow below = line.row + 1 < table.getNumberOfRows() ? table.getRow(line.row + 1) : null;
            for (int i = 0; i <= count; i++) {
                line.cells[i] = width * gridStart(row, i) / columns;
            }
            for (int i = 0; i < count; i++) {
                line.continued[i] = continues(row.getCell(i));
                org.apache.poi.xwpf.usermodel.XWPFTableCell under = below == null ? null : cellAtGrid(below, gridStart(row, i));
                line.joined[i] = under != null && continues(under);
                line.fills[i] = color(row.getCell(i).getColor(), 0);
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr pr = row.getCell(i).getCTTc().getTcPr();
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcBorders diagonal = pr == null ? null : pr.getTcBorders();
                line.diagonals[i] = diagonal == null ? 0 : (diagonal.isSetTl2Br() && diagonal.getTl2Br().getVal() != org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder.NONE ? 1 : 0)
                        | (diagonal.isSetTr2Bl() && diagonal.getTr2Bl().getVal() != org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder.NONE ? 2 : 0);
                String text = row.getCell(i).getText().replaceAll("[\\x00-\\x1f]", " ");
                text = text.substring(0, paint.breakText(text, true, Math.max(0, line.cells[i + 1] - line.cells[i] - 4), null));
                line.pieces.add(new Object[] {line.cells[i] + 2, text, paint, offset});
            }
            close(line, lines, y, page);
        }
    }
    /** The count of the table's grid columns: the most its rows' cells span. */
    public static int gridColumns(org.apache.poi.xwpf.usermodel.XWPFTable table) {
        int columns = 1;
        for (org.apache.poi.xwpf.usermodel.XWPFTableRow row : table.getRows()) {
            columns = Math.max(columns, gridStart(row, row.getTableCells().size()));
        }
        return columns;
    }
    /** The grid column where the row's cell at the index starts (the columns its cells before span; for the count of its cells, the columns they all span). */
    public static int gridStart(org.apache.poi.xwpf.usermodel.XWPFTableRow row, int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += span(row.getCell(i));
        }
        return start;
    }
    /** The grid columns the cell spans (its gridSpan, else 1). */
    public static int span(org.apache.poi.xwpf.usermodel.XWPFTableCell cell) {
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr pr = cell.getCTTc().getTcPr();
        return pr != null && pr.isSetGridSpan() ? Math.max(1, pr.getGridSpan().getVal().intValue()) : 1;
    }
    /** Whether the cell continues the cell above it (a vMerge of no value or of continue). */
    public static boolean continues(org.apache.poi.xwpf.usermodel.XWPFTableCell cell) {
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr pr = cell.getCTTc().getTcPr();
        return pr != null && pr.isSetVMerge() && pr.getVMerge().getVal() != org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge.RESTART;
    }
    /** The row's cell that starts at the grid column, or null. */
    public static org.apache.poi.xwpf.usermodel.XWPFTableCell cellAtGrid(org.apache.poi.xwpf.usermodel.XWPFTableRow row, int column) {
        for (int i = 0; i < row.getTableCells().size(); i++) {
            if (gridStart(row, i) == column) {
                return row.getCell(i);
            }
        }
        return null;
    }
    /** Whether a table border of the type is drawn: one not set (a table's grid) or set to a line. */
    private static boolean edge(org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType type) {
        return type != org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.NONE && type != org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.NIL;
    }
    /** The colour of the hexadecimal RRGGBB, or the given one for none or auto. */
    private static int color(String rgb, int none) {
        return rgb == null || !rgb.matches("[0-9A-Fa-f]{6}") ? none : 0xff000000 | Integer.parseInt(rgb, 16);
    }
    /** Places the line below the one before, in the next column or on the next page when it does not fit. */
    private static void close(Line line, java.util.List<Line> lines, float[] y, float[] page) {
        float size = 11;
        for (Object[] piece : line.pieces) {
            size = Math.max(size, piece.length > 7 ? 0 : piece.length > 4 ? (Float) piece[6] : ((android.graphics.Paint) piece[2]).getTextSize());
        }
        line.page = lines.isEmpty() ? 0 : lines.get(lines.size() - 1).page;
        if (y[0] + size * 1.2f > page[1] - page[3] && y[0] > page[2]) {
            if (y[1] + 1 < y[2]) {
                y[1]++;
            } else {
                line.page++;
                y[1] = 0;
            }
            y[0] = page[2];
        }
        line.left = y[1] * y[3];
        line.size = size;
        line.baseline = y[0] + size;
        y[0] += size * 1.2f * line.spacing;
        lines.add(line);
    }
    /** White pages on grey, one below the other, scaled by the zoom. */
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        if (document == null) {
            return;
        }
        int pages = getPageCount();
        float[] page = getPageSetup();
        float scale = emo.commonkit.DimensionUtil.density * zoom;
        canvas.drawColor(android.graphics.Color.LTGRAY);
        canvas.save();
        canvas.scale(scale, scale);
        float left = Math.max(0, (getWidth() / scale - page[0]) / 2);
        android.graphics.Paint white = new android.graphics.Paint();
        white.setColor(android.graphics.Color.WHITE);
        String watermark = watermark();
        android.graphics.Paint light = paint(54, false, false, android.graphics.Color.LTGRAY);
        light.setTextAlign(android.graphics.Paint.Align.CENTER);
        for (int i = 0; i < pages; i++) {
            canvas.drawRect(left, GAP + i * (page[1] + GAP), left + page[0], (i + 1) * (page[1] + GAP), white);
            drawHeaderFooter(canvas, left, GAP + i * (page[1] + GAP));
            if (watermark != null) {
                canvas.save();
                canvas.rotate(-45, left + page[0] / 2, GAP + i * (page[1] + GAP) + page[1] / 2);
                canvas.drawText(watermark, left + page[0] / 2, GAP + i * (page[1] + GAP) + page[1] / 2, light);
                canvas.restore();
            }
        }
        android.graphics.Paint selection = new android.graphics.Paint();
        selection.setColor(0x6633b5e5);
        android.graphics.Paint mark = new android.graphics.Paint();
        mark.setColor(0x66ffff00);
        int[] cells = getCellRange();
        for (Line line : lines) {
            float top = GAP + line.page * (page[1] + GAP) + line.baseline - line.size;
            for (long[] range : findMarks) {
                mark(canvas, line, range[0], range[1], left + page[4], top, mark);
            }
            if (editable || findSearch) {
                mark(canvas, line, getSelectionStart(), getSelectionEnd(), left + page[4], top, selection);
                markCells(canvas, line, cells, left + page[4], top, selection);
            }
            draw(canvas, line, left + page[4], GAP + line.page * (page[1] + GAP));
        }
        Line line = lineAt(getCaret().getDot());
        float[] inCell = cellCaret();
        if (editable && getCaret().isVisible() && inCell != null) {
            android.graphics.Paint black = new android.graphics.Paint();
            black.setColor(android.graphics.Color.BLACK);
            canvas.drawRect(left + page[4] + inCell[0], inCell[1], left + page[4] + inCell[0] + 1, inCell[1] + inCell[2], black);
        } else if (editable && getCaret().isVisible() && line != null && editArea == null && editBox == null) {
            float x = left + page[4] + line.left + xAt(line, getCaret().getDot());
            float top = GAP + line.page * (page[1] + GAP) + line.baseline - line.size;
            android.graphics.Paint black = new android.graphics.Paint();
            black.setColor(android.graphics.Color.BLACK);
            canvas.drawRect(x, top, x + 1, top + line.size * 1.2f, black);
        }
        drawPolylines(canvas, left, GAP);
        drawTextBoxes(canvas);
        int selected = selectedRect >= 0 ? selectedRect : selectedPicture >= 0 ? selectedPicture : selectedChart;
        java.util.List<android.graphics.RectF> boxes = selected < 0 ? null : selectedRect >= 0 ? rectBoxes() : selectedPicture >= 0 ? pictureBoxes()
                : boxes(org.apache.poi.xddf.usermodel.chart.XDDFChart.class);
        if (boxes != null && selected < boxes.size()) {
            android.graphics.RectF box = boxes.get(selected);
            android.graphics.Paint frame = new android.graphics.Paint();
            frame.setStyle(android.graphics.Paint.Style.STROKE);
            frame.setColor(android.graphics.Color.GRAY);
            canvas.drawRect(box, frame);
            frame.setStyle(android.graphics.Paint.Style.FILL);
            float h = HANDLE / scale;
            for (float cx : selectedRect < 0 && !clip ? new float[0] : new float[]{box.left, box.right}) {
                for (float cy : new float[]{box.top, box.bottom}) {
                    canvas.drawRect(cx - h, cy - h, cx + h, cy + h, frame);
                }
            }
        }
        canvas.restore();
        // the ink strokes of sign mode, over the pages
        emo.main.MainApp app = emo.main.MainApp.getInstance();
        if (app != null && app.getIsfKit() != null) {
            app.getIsfKit().draw(canvas, false);
        }
    }
    /** The ink strokes of sign mode written into POI's model, and the runs they went into. */
    private final java.util.Map<Object, org.apache.poi.xwpf.usermodel.XWPFRun> inkRuns = new java.util.IdentityHashMap<>();
    /**
     * Writes each stroke of the view's ink list into POI's model as a polyline of its points from
     * the first page's corner, in its colour and width; a stroke written before is written once,
     * and one erased since leaves the document.
     */
    public void keepInk() {
        if (!(document.getSysSheet().getBinder().getSource() instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return;
        }
        java.util.List<Object> strokes = emo.commonkit.drawing.InkLines.strokes(getMediator().getList());
        inkRuns.entrySet().removeIf(kept -> {
            boolean erased = !strokes.contains(kept.getKey());
            if (erased) {
                org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) kept.getValue().getParent();
                p.removeRun(p.getRuns().indexOf(kept.getValue()));
            }
            return erased;
        });
        float scale = emo.commonkit.DimensionUtil.density * zoom;
        float left = Math.max(0, (getWidth() / scale - getPageSetup()[0]) / 2);
        for (Object stroke : strokes) {
            if (inkRuns.containsKey(stroke)) {
                continue;
            }
            float[] points = emo.commonkit.drawing.InkLines.points(stroke);
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < points.length; i += 2) {
                line.append(i == 0 ? "" : " ").append(points[i] / scale - left).append("pt,").append(points[i + 1] / scale - GAP).append("pt");
            }
            org.apache.poi.xwpf.usermodel.XWPFRun run = document.insertPolyline(line.toString(),
                    String.format("#%06X", emo.commonkit.drawing.InkLines.color(stroke) & 0xFFFFFF), emo.commonkit.drawing.InkLines.width(stroke) / scale);
            if (run != null) {
                inkRuns.put(stroke, run);
            }
        }
    }
    /** The document's lines (VML polylines, as keepInk writes them) on the first page, whose top left corner is at left, top; the ink layer draws those of its own strokes. */
    private void drawPolylines(android.graphics.Canvas canvas, float left, float top) {
        Object model = document.getSysSheet().getBinder().getSource();
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return;
        }
        org.w3c.dom.NodeList polylines = ((org.w3c.dom.Element) ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getDocument().getDomNode())
                .getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "polyline");
        for (int i = 0; i < polylines.getLength(); i++) {
            org.w3c.dom.Element element = (org.w3c.dom.Element) polylines.item(i);
            if (inkRuns.values().stream().anyMatch(run -> run.getCTR().getDomNode() == element.getParentNode().getParentNode())) {
                continue;
            }
            android.graphics.Path path = new android.graphics.Path();
            boolean first = true;
            for (String point : element.getAttribute("points").trim().split("\\s+")) {
                String[] xy = point.replace("pt", "").split(",");
                if (xy.length < 2) {
                    continue;
                }
                float x = left + Float.parseFloat(xy[0]), y = top + Float.parseFloat(xy[1]);
                if (first) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                first = false;
            }
            String color = emo.shape.control.LineFormatHelper.colour(element.getAttribute("strokecolor"));
            String weight = element.getAttribute("strokeweight").replace("pt", "");
            canvas.drawPath(path, emo.commonkit.drawing.GraphicUtils.createPaint(4, color.startsWith("#") ? android.graphics.Color.parseColor(color) : android.graphics.Color.BLACK,
                    weight.isEmpty() ? 1 : Float.parseFloat(weight)));
        }
    }
    /** The text of the watermark in the document's header (a VML text path), if there is one. */
    public String watermark() {
        Object model = document.getSysSheet().getBinder().getSource();
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return null;
        }
        org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy policy = ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getHeaderFooterPolicy();
        org.apache.poi.xwpf.usermodel.XWPFHeader header = policy == null ? null : policy.getDefaultHeader();
        if (header != null) {
            org.apache.xmlbeans.XmlObject[] paths = header._getHdrFtr().selectPath(
                    "declare namespace v='urn:schemas-microsoft-com:vml' .//v:textpath");
            for (org.apache.xmlbeans.XmlObject path : paths) {
                org.apache.xmlbeans.XmlCursor cursor = path.newCursor();
                String text = cursor.getAttributeText(new javax.xml.namespace.QName("string"));
                cursor.dispose();
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
    /** Draws the page at the index alone over the whole canvas: white, with its lines. */
    public void drawPage(android.graphics.Canvas canvas, int index) {
        getPageCount();
        float[] page = getPageSetup();
        canvas.drawColor(android.graphics.Color.WHITE);
        canvas.save();
        canvas.scale(canvas.getWidth() / page[0], canvas.getHeight() / page[1]);
        drawHeaderFooter(canvas, 0, 0);
        for (Line line : lines) {
            if (line.page == index) {
                draw(canvas, line, page[4], 0);
            }
        }
        canvas.restore();
    }
    /** Draws the line's cell borders and text from the given left edge of the text and top of its page. */
    private static void draw(android.graphics.Canvas canvas, Line line, float left, float pageTop) {
        left += line.left;
        android.graphics.Paint border = new android.graphics.Paint();
        border.setStyle(android.graphics.Paint.Style.STROKE);
        float top = pageTop + line.baseline - line.size;
        if (line.marker != null) {
            canvas.drawText(line.marker, left, pageTop + line.baseline, paint(11, false, false, android.graphics.Color.BLACK));
        }
        border.setColor(line.border);
        android.graphics.Paint shading = new android.graphics.Paint();
        for (int i = 0; line.cells != null && i + 1 < line.cells.length; i++) {
            if (line.fills[i] != 0) {
                shading.setColor(line.fills[i]);
                canvas.drawRect(left + line.cells[i], top, left + line.cells[i + 1], top + line.size * 1.2f, shading);
            }
            float bottom = top + line.size * 1.2f;
            if (line.boxed && !line.continued[i] && !line.joined[i]) {
                canvas.drawRect(left + line.cells[i], top, left + line.cells[i + 1], bottom, border);
            } else if (line.boxed) {
                drawEdge(canvas, !line.continued[i], left + line.cells[i], top, left + line.cells[i + 1], top, border);
                drawEdge(canvas, !line.joined[i], left + line.cells[i], bottom, left + line.cells[i + 1], bottom, border);
                drawEdge(canvas, true, left + line.cells[i], top, left + line.cells[i], bottom, border);
                drawEdge(canvas, true, left + line.cells[i + 1], top, left + line.cells[i + 1], bottom, border);
            } else {
                drawEdge(canvas, line.edges[0] && !line.continued[i], left + line.cells[i], top, left + line.cells[i + 1], top, border);
                drawEdge(canvas, line.edges[1], left + line.cells[i], bottom, left + line.cells[i + 1], bottom, border);
                drawEdge(canvas, i == 0 ? line.edges[2] : line.edges[4], left + line.cells[i], top, left + line.cells[i], bottom, border);
                drawEdge(canvas, i + 2 == line.cells.length && line.edges[3], left + line.cells[i + 1], top, left + line.cells[i + 1], bottom, border);
            }
            drawEdge(canvas, (line.diagonals[i] & 1) != 0, left + line.cells[i], top, left + line.cells[i + 1], bottom, border);
            drawEdge(canvas, (line.diagonals[i] & 2) != 0, left + line.cells[i], bottom, left + line.cells[i + 1], top, border);
        }
        for (Object[] piece : line.pieces) {
            float bottom = pageTop + (piece.length > 7 ? (Float) piece[7] : line.baseline);
            if (piece.length > 4 && piece[2] instanceof Outlined) {
                float x = left + (Float) piece[0];
                emo.shape.control.LineFormatHelper.drawEffects(canvas, new android.graphics.RectF(x, bottom - (Float) piece[6], x + (Float) piece[5], bottom),
                        ((Outlined) piece[2]).properties, piece[4] instanceof Integer ? (Integer) piece[4] : 0, 1, false);
            }
            if (piece.length > 4 && piece[4] instanceof Integer) {
                float x = left + (Float) piece[0];
                android.graphics.Paint fill = new android.graphics.Paint();
                fill.setColor((Integer) piece[4]);
                canvas.drawRect(x, bottom - (Float) piece[6], x + (Float) piece[5], bottom, fill);
                if (android.graphics.Color.alpha(((android.graphics.Paint) piece[2]).getColor()) != 0) {
                    canvas.drawRect(x, bottom - (Float) piece[6], x + (Float) piece[5], bottom, (android.graphics.Paint) piece[2]);
                }
            } else if (piece.length > 4 && piece[4] instanceof org.apache.poi.xddf.usermodel.chart.XDDFChart) {
                float x = left + (Float) piece[0];
                drawChart(canvas, (org.apache.poi.xddf.usermodel.chart.XDDFChart) piece[4],
                        new android.graphics.RectF(x, pageTop + line.baseline - (Float) piece[6], x + (Float) piece[5], pageTop + line.baseline));
            } else if (piece.length > 4 && piece[4] != null) {
                float x = left + (Float) piece[0];
                canvas.drawBitmap((android.graphics.Bitmap) piece[4], null,
                        new android.graphics.RectF(x, pageTop + line.baseline - (Float) piece[6], x + (Float) piece[5], pageTop + line.baseline), null);
            }
            if (piece[2] instanceof Highlighted) {
                Highlighted paint = (Highlighted) piece[2];
                android.graphics.Paint background = new android.graphics.Paint();
                background.setColor(paint.background);
                canvas.drawRect(left + (Float) piece[0], pageTop + line.baseline + paint.ascent(),
                        left + (Float) piece[0] + paint.measureText((String) piece[1]), pageTop + line.baseline + paint.descent(), background);
            }
            canvas.drawText((String) piece[1], left + (Float) piece[0], pageTop + line.baseline, (android.graphics.Paint) piece[2]);
        }
    }
    /** Draws the chart in the box as the sheets draw theirs (SheetTable.drawChart), its values in its own workbook. */
    public static void drawChart(android.graphics.Canvas canvas, org.apache.poi.xddf.usermodel.chart.XDDFChart chart, android.graphics.RectF box) {
        try {
            emo.ss.control.SheetTable.drawChart(canvas, paint(9, false, false, android.graphics.Color.BLACK), chart, chart.getWorkbook().getSheetAt(0), box, false);
        } catch (java.io.IOException | org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
            e.printStackTrace();
        }
    }
    /** Draws the line from one point to the other where the border is. */
    private static void drawEdge(android.graphics.Canvas canvas, boolean border, float x0, float y0, float x1, float y1, android.graphics.Paint paint) {
        if (border) {
            canvas.drawLine(x0, y0, x1, y1, paint);
        }
    }
    /** Fills the part of the line that shows the text from start to end. */
    private static void mark(android.graphics.Canvas canvas, Line line, long start, long end, float left, float top, android.graphics.Paint paint) {
        if (line.cells != null) {
            return;
        }
        float from = xAt(line, Math.max(line.start, start));
        float to = xAt(line, end);
        if (to > from) {
            canvas.drawRect(left + line.left + from, top, left + line.left + to, top + line.size * 1.2f, paint);
        }
    }
    /** The offset of the first line of the page at the index. */
    public long getPageStart(int index) {
        getPageCount();
        for (Line line : lines) {
            if (line.page == index) {
                return line.start;
            }
        }
        return 0;
    }
    /** For -1, the number (from 1) of the page at the top of the view. */
    @Override
    public java.lang.Object getPageIndex(int index) {
        return emo.wp.view.ScaleUtils.getPageAt(this, 0, getScrollY() / getZoom()).getPageIndex() + 1;
    }
    /** The index of the page that shows the offset. */
    public int getPageOf(long offset) {
        Line line = lineAt(offset);
        return line == null ? 0 : line.page;
    }
    /** The line that shows the offset: the last that starts at or before it. */
    private Line lineAt(long offset) {
        getPageCount();
        Line found = null;
        for (Line line : lines) {
            if (line.start <= offset && line.cells == null) {
                found = line;
            }
        }
        return found;
    }
    /** Where the offset is drawn in its line, from the text's left edge; the line's end for an offset after it. */
    private static float xAt(Line line, long offset) {
        float x = 0;
        for (Object[] piece : line.pieces) {
            String text = (String) piece[1];
            long start = (Long) piece[3];
            x = (Float) piece[0] + ((android.graphics.Paint) piece[2]).measureText(text, 0, (int) Math.max(0, Math.min(text.length(), offset - start)));
            if (offset <= start + text.length()) {
                return x;
            }
        }
        return x;
    }
    /** The table the caret is in (a tap on one of its cells put it there), and the cell's row and column; none while it is in the text. */
    private org.apache.poi.xwpf.usermodel.XWPFTable caretTable;
    private int caretRow, caretColumn;
    /**
     * A tap on a table's cell puts the caret in it, and a tap elsewhere takes it out of the table;
     * the window hears of either (selection event 431) and shows or hides its table options. Whether
     * a cell was hit.
     */
    private boolean tapTable(float px, float py) {
        float[] page = getPageSetup();
        float[] at = textPoint(px, py);
        float x = at[0], y = at[1];
        boolean had = caretTable != null;
        caretTable = null;
        for (Line line : lines) {
            float top = GAP + line.page * (page[1] + GAP) + line.baseline - line.size;
            for (int i = 0; line.cells != null && y >= top && y < top + line.size * 1.2f && i + 1 < line.cells.length; i++) {
                if (x >= line.left + line.cells[i] && x < line.left + line.cells[i + 1]) {
                    setTableCell(line.table, line.row, i);
                }
            }
        }
        if (caretTable != null || had) {
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
            invalidate();
        }
        return caretTable != null;
    }
    /** Puts the caret in the table's cell at the row and column, or (no table) back in the text; no cells stay selected. */
    public void setTableCell(org.apache.poi.xwpf.usermodel.XWPFTable table, int row, int column) {
        caretTable = table;
        caretRow = row;
        caretColumn = column;
        rangeRow = -1;
    }
    /** The cell a finger went down on (its table, row and column), and the other corner of the cells it selected by being drawn across them (the caret's cell the one), -1 for none. */
    private Object[] dragFrom;
    private int rangeRow = -1, rangeColumn;
    /** The table's cell under a point of the view, in pixels: its table, row and column; or null. */
    private Object[] cellAt(float px, float py) {
        float[] page = getPageSetup();
        float[] at = textPoint(px, py);
        for (Line line : lines) {
            float top = GAP + line.page * (page[1] + GAP) + line.baseline - line.size;
            for (int i = 0; line.cells != null && at[1] >= top && at[1] < top + line.size * 1.2f && i + 1 < line.cells.length; i++) {
                if (at[0] >= line.left + line.cells[i] && at[0] < line.left + line.cells[i + 1]) {
                    return new Object[] {line.table, line.row, i};
                }
            }
        }
        return null;
    }
    /**
     * A finger drawn from a table's cell: once it is over another cell of the table, the cells
     * between are selected, the caret in the cell where it started; where it is lifted the window
     * hears of the selection (431).
     */
    private void dragCells(android.view.MotionEvent event) {
        Object[] at = cellAt(event.getX(), event.getY());
        if (at != null && at[0] == dragFrom[0] && (rangeRow >= 0 || !java.util.Arrays.equals(at, dragFrom))) {
            setTableCell((org.apache.poi.xwpf.usermodel.XWPFTable) dragFrom[0], (Integer) dragFrom[1], (Integer) dragFrom[2]);
            rangeRow = (Integer) at[1];
            rangeColumn = (Integer) at[2];
            invalidate();
        }
        if (event.getAction() == android.view.MotionEvent.ACTION_UP && rangeRow >= 0) {
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
        }
    }
    /**
     * The cells selected by a finger drawn across them: the first and last row and grid column of
     * the rectangle they make, widened to take merged cells whole; null while none are.
     */
    public int[] getCellRange() {
        org.apache.poi.xwpf.usermodel.XWPFTableCell cell = getTableCell();
        if (cell == null || rangeRow < 0 || rangeRow >= caretTable.getNumberOfRows() || rangeColumn >= caretTable.getRow(rangeRow).getTableCells().size()) {
            return null;
        }
        org.apache.poi.xwpf.usermodel.XWPFTableRow from = cell.getTableRow(), to = caretTable.getRow(rangeRow);
        int row = caretTable.getRows().indexOf(from), start = gridStart(from, from.getTableCells().indexOf(cell)), end = gridStart(to, rangeColumn);
        int[] range = {Math.min(row, rangeRow), Math.min(start, end), Math.max(row, rangeRow),
                Math.max(start + span(cell), end + span(to.getCell(rangeColumn))) - 1};
        for (boolean wider = true; wider; ) {
            wider = false;
            for (int r = range[0]; r <= range[2]; r++) {
                org.apache.poi.xwpf.usermodel.XWPFTableRow each = caretTable.getRow(r);
                for (int i = 0; i < each.getTableCells().size(); i++) {
                    int first = gridStart(each, i), last = first + span(each.getCell(i)) - 1;
                    org.apache.poi.xwpf.usermodel.XWPFTableCell under = r + 1 < caretTable.getNumberOfRows() ? cellAtGrid(caretTable.getRow(r + 1), first) : null;
                    boolean up = r == range[0] && r > 0 && continues(each.getCell(i)), down = r == range[2] && under != null && continues(under);
                    if (last >= range[1] && first <= range[3] && (first < range[1] || last > range[3] || up || down)) {
                        range[1] = Math.min(range[1], first);
                        range[3] = Math.max(range[3], last);
                        range[0] -= up ? 1 : 0;
                        range[2] += down ? 1 : 0;
                        wider = true;
                    }
                }
            }
        }
        return range;
    }
    /** The cells of the selected ones' rectangle (getCellRange), row by row; none while none are selected. */
    public java.util.List<org.apache.poi.xwpf.usermodel.XWPFTableCell> getSelectedCells() {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFTableCell> cells = new java.util.ArrayList<>();
        int[] range = getCellRange();
        for (int r = range == null ? 0 : range[0]; range != null && r <= range[2]; r++) {
            org.apache.poi.xwpf.usermodel.XWPFTableRow row = caretTable.getRow(r);
            for (int i = 0; i < row.getTableCells().size(); i++) {
                if (gridStart(row, i) >= range[1] && gridStart(row, i) <= range[3]) {
                    cells.add(row.getCell(i));
                }
            }
        }
        return cells;
    }
    /** Of the selected cells, where they are more than one: the rows (kind 0) or grid columns (1) they cover; 0 otherwise. */
    public int getSelectedCount(int kind) {
        int[] range = getSelectedCells().size() > 1 ? getCellRange() : null;
        return range == null ? 0 : kind == 0 ? range[2] - range[0] + 1 : range[3] - range[1] + 1;
    }
    /** Fills the selected cells of the line, a table's row, from the given left edge of the text and top of the line. */
    private void markCells(android.graphics.Canvas canvas, Line line, int[] range, float left, float top, android.graphics.Paint paint) {
        for (int i = 0; range != null && line.table == caretTable && line.row >= range[0] && line.row <= range[2] && i + 1 < line.cells.length; i++) {
            int start = gridStart(line.table.getRow(line.row), i);
            if (start >= range[1] && start <= range[3]) {
                canvas.drawRect(left + line.left + line.cells[i], top, left + line.left + line.cells[i + 1], top + line.size * 1.2f, paint);
            }
        }
    }
    /** The table cell the caret is in, or null while it is in the text (or its table is gone). */
    public org.apache.poi.xwpf.usermodel.XWPFTableCell getTableCell() {
        Object model = document == null ? null : document.getSysSheet().getBinder().getSource();
        if (caretTable == null || !(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)
                || !((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getTables().contains(caretTable) || caretTable.getNumberOfRows() == 0) {
            return null;
        }
        org.apache.poi.xwpf.usermodel.XWPFTableRow row = caretTable.getRow(Math.min(caretRow, caretTable.getNumberOfRows() - 1));
        return row.getTableCells().isEmpty() ? null : row.getCell(Math.min(caretColumn, row.getTableCells().size() - 1));
    }
    /** Where the caret is drawn in its table cell: x from the text's left edge, top and height; null while it is in the text. */
    private float[] cellCaret() {
        org.apache.poi.xwpf.usermodel.XWPFTableCell cell = getTableCell();
        float[] page = getPageSetup();
        for (Line line : lines) {
            int column = cell == null || line.table != caretTable || line.row != caretTable.getRows().indexOf(cell.getTableRow()) ? -1
                    : cell.getTableRow().getTableCells().indexOf(cell);
            if (column >= 0 && column < line.pieces.size()) {
                Object[] piece = line.pieces.get(column);
                return new float[] {line.left + (Float) piece[0] + ((android.graphics.Paint) piece[2]).measureText((String) piece[1]),
                        GAP + line.page * (page[1] + GAP) + line.baseline - line.size, line.size * 1.2f};
            }
        }
        return null;
    }
    /** A point of the view, in pixels, in points from the text's left edge and the view's top (the document laid out). */
    private float[] textPoint(float px, float py) {
        getPageCount();
        float[] page = getPageSetup();
        float scale = emo.commonkit.DimensionUtil.density * zoom;
        return new float[] {(px + getScrollX()) / scale - Math.max(0, (getWidth() / scale - page[0]) / 2) - page[4], (py + getScrollY()) / scale};
    }
    /** The offset at a point of the view, in pixels: the place between characters left of it, on the line there. */
    private long offsetAt(float px, float py) {
        float[] page = getPageSetup();
        float[] at = textPoint(px, py);
        float x = at[0], y = at[1];
        Line nearest = null;
        for (Line line : lines) {
            float bottom = GAP + line.page * (page[1] + GAP) + line.baseline + line.size * 0.2f;
            if (line.cells == null && (line.left == 0 || line.left <= x) && (nearest == null || y > bottom - line.size * 1.2f)) {
                nearest = line;
            }
        }
        if (nearest == null) {
            return 0;
        }
        long offset = nearest.start;
        x -= nearest.left;
        for (Object[] piece : nearest.pieces) {
            String text = (String) piece[1];
            for (int i = 0; i <= text.length(); i++) {
                if ((Float) piece[0] + ((android.graphics.Paint) piece[2]).measureText(text, 0, i) <= x) {
                    offset = (Long) piece[3] + i;
                }
            }
        }
        return offset;
    }
    /** In edit mode a tap puts the caret at the text under the finger and brings up the keyboard; a long press selects the word there. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (!editable || document == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            rectHandle = rectHandleAt(event.getX(), event.getY());
            dragFrom = cellAt(event.getX(), event.getY());
        }
        if (rectHandle >= 0) {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP && selectedRect >= 0) {
                resizeRect(event.getX(), event.getY());
            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                cropPicture(event.getX(), event.getY());
            }
            return true;
        }
        gestures.onTouchEvent(event);
        if (dragFrom != null && event.getAction() != android.view.MotionEvent.ACTION_DOWN) {
            dragCells(event);
        }
        // where the caret is before the next edit, which undoing it puts back
        laidOutDot = getCaret().getDot();
        return true;
    }
    /** The rectangle (VML) a tap selected, as its place among the drawn ones, or -1. */
    private int selectedRect = -1;
    /** The picture a tap selected, as its place among the drawn ones, or -1. */
    private int selectedPicture = -1;
    /** The chart a tap selected, as its place among the drawn ones, or -1. */
    private int selectedChart = -1;
    /** The corner of the selected rectangle whose handle is dragged (0 top left, 1 top right, 2 bottom right, 3 bottom left), or -1. */
    private int rectHandle = -1;
    /** A handle's half side, in pixels. */
    private static final float HANDLE = 6;
    /** The drawn rectangles' boxes, in the order drawn, in the units of the pages (the view's at scale 1). */
    private java.util.List<android.graphics.RectF> rectBoxes() {
        return boxes(Integer.class);
    }
    /** The drawn pictures' boxes, in the order drawn, as rectBoxes gives the rectangles'. */
    private java.util.List<android.graphics.RectF> pictureBoxes() {
        return boxes(android.graphics.Bitmap.class);
    }
    /** The boxes of the drawn pieces of the kind (a rectangle's fill, a picture's bitmap). */
    private java.util.List<android.graphics.RectF> boxes(Class<?> kind) {
        getPageCount();
        float[] page = getPageSetup();
        float scale = emo.commonkit.DimensionUtil.density * zoom;
        float left = Math.max(0, (getWidth() / scale - page[0]) / 2) + page[4];
        java.util.List<android.graphics.RectF> boxes = new java.util.ArrayList<>();
        for (Line line : lines) {
            for (Object[] piece : line.pieces) {
                if (piece.length > 4 && kind.isInstance(piece[4])) {
                    float x = left + line.left + (Float) piece[0], bottom = GAP + line.page * (page[1] + GAP) + (piece.length > 7 ? (Float) piece[7] : line.baseline);
                    boxes.add(new android.graphics.RectF(x, bottom - (Float) piece[6], x + (Float) piece[5], bottom));
                }
            }
        }
        return boxes;
    }
    /** The rectangles and text boxes (see {@link #shapes}) of the document's paragraphs' runs, in the order they are drawn. */
    private java.util.List<org.w3c.dom.Element> rects() {
        java.util.List<org.w3c.dom.Element> rects = new java.util.ArrayList<>();
        Object model = document.getSysSheet().getBinder().getSource();
        if (model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument) {
            for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getParagraphs()) {
                for (org.apache.poi.xwpf.usermodel.XWPFRun r : p.getRuns()) {
                    rects.addAll(shapes(r));
                }
            }
        }
        return rects;
    }
    /** The namespaces of VML, of Word's DrawingML shapes (wps:wsp) and of markup compatibility (mc:AlternateContent). */
    private static final String VML = "urn:schemas-microsoft-com:vml", WPS = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape",
            MC = "http://schemas.openxmlformats.org/markup-compatibility/2006", W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    /**
     * The run's shapes drawn as boxes, in the order of the file: VML rectangles (v:rect), VML text
     * boxes (a v:shape holding a v:textbox) and Word's DrawingML text boxes (a wps:wsp holding a
     * wps:txbx, inline or anchored); not the VML Fallback of an mc:AlternateContent whose Choice holds
     * a DrawingML text box, which is drawn in its place (Word reads the Choice).
     */
    private static java.util.List<org.w3c.dom.Element> shapes(org.apache.poi.xwpf.usermodel.XWPFRun r) {
        java.util.List<org.w3c.dom.Element> shapes = new java.util.ArrayList<>();
        org.w3c.dom.NodeList all = ((org.w3c.dom.Element) r.getCTR().getDomNode()).getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            org.w3c.dom.Element each = (org.w3c.dom.Element) all.item(i);
            org.w3c.dom.Element alternate = alternate(each);
            boolean replaced = alternate != null && alternate.getElementsByTagNameNS(WPS, "txbx").getLength() > 0 && !WPS.equals(each.getNamespaceURI());
            if (!replaced && (VML.equals(each.getNamespaceURI()) && ("rect".equals(each.getLocalName()) || "shape".equals(each.getLocalName()) && isTextBox(each))
                    || WPS.equals(each.getNamespaceURI()) && "wsp".equals(each.getLocalName()) && isTextBox(each))) {
                shapes.add(each);
            }
        }
        return shapes;
    }
    /** Whether the shape is a text box: holds a v:textbox (VML) or a wps:txbx (DrawingML). */
    private static boolean isTextBox(org.w3c.dom.Element shape) {
        return shape.getElementsByTagNameNS(VML, "textbox").getLength() > 0 || shape.getElementsByTagNameNS(WPS, "txbx").getLength() > 0;
    }
    /** The mc:AlternateContent that holds the shape (its DrawingML Choice and VML Fallback), or null. */
    private static org.w3c.dom.Element alternate(org.w3c.dom.Element shape) {
        org.w3c.dom.Node up = shape.getParentNode();
        while (up != null && !(MC.equals(up.getNamespaceURI()) && "AlternateContent".equals(up.getLocalName()))) {
            up = up.getParentNode();
        }
        return (org.w3c.dom.Element) up;
    }
    /** The first child element of the parent of the local name (any namespace), or null. */
    private static org.w3c.dom.Element child(org.w3c.dom.Element parent, String name) {
        for (org.w3c.dom.Node each = parent == null ? null : parent.getFirstChild(); each != null; each = each.getNextSibling()) {
            if (each instanceof org.w3c.dom.Element && name.equals(each.getLocalName())) {
                return (org.w3c.dom.Element) each;
            }
        }
        return null;
    }
    /** The wp:inline or wp:anchor that holds the DrawingML shape (its wps:wsp is in a:graphicData in a:graphic there). */
    private static org.w3c.dom.Element holder(org.w3c.dom.Element shape) {
        return (org.w3c.dom.Element) shape.getParentNode().getParentNode().getParentNode();
    }
    /** The pictures of the run (inline or anchored), read from its XML as it is now. */
    private static java.util.List<org.apache.poi.xwpf.usermodel.XWPFPicture> pictures(org.apache.poi.xwpf.usermodel.XWPFRun run) {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFPicture> pictures = new java.util.ArrayList<>();
        for (org.apache.xmlbeans.XmlObject pic : run.getCTR().selectPath("declare namespace pic='http://schemas.openxmlformats.org/drawingml/2006/picture' .//pic:pic")) {
            pictures.add(new org.apache.poi.xwpf.usermodel.XWPFPicture((org.openxmlformats.schemas.drawingml.x2006.picture.CTPicture) pic, run));
        }
        return pictures;
    }
    /** The charts of the run (its drawings' chart parts), each with its width and height in points (its drawing's extent). */
    private static java.util.List<Object[]> charts(org.apache.poi.xwpf.usermodel.XWPFRun run) {
        java.util.List<Object[]> charts = new java.util.ArrayList<>();
        org.w3c.dom.NodeList found = ((org.w3c.dom.Element) run.getCTR().getDomNode()).getElementsByTagNameNS("http://schemas.openxmlformats.org/drawingml/2006/chart", "chart");
        for (int i = 0; i < found.getLength(); i++) {
            org.w3c.dom.Element chart = (org.w3c.dom.Element) found.item(i);
            org.apache.poi.ooxml.POIXMLDocumentPart part = run.getDocument().getRelationById(
                    chart.getAttributeNS("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
            org.w3c.dom.Node holder = chart;
            while (holder != null && !"inline".equals(holder.getLocalName()) && !"anchor".equals(holder.getLocalName())) {
                holder = holder.getParentNode();
            }
            org.w3c.dom.NodeList extent = holder == null ? null : ((org.w3c.dom.Element) holder).getElementsByTagNameNS(
                    "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "extent");
            if (part instanceof org.apache.poi.xwpf.usermodel.XWPFChart && extent != null && extent.getLength() > 0) {
                org.w3c.dom.Element size = (org.w3c.dom.Element) extent.item(0);
                charts.add(new Object[] {part, points(Long.parseLong(size.getAttribute("cx"))), points(Long.parseLong(size.getAttribute("cy")))});
            }
        }
        return charts;
    }
    /** The chart a tap selected, or null. */
    public org.apache.poi.xwpf.usermodel.XWPFChart getSelectedChart() {
        Object model = document == null ? null : document.getSysSheet().getBinder().getSource();
        if (selectedChart < 0 || !(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return null;
        }
        java.util.List<Object[]> charts = new java.util.ArrayList<>();
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getParagraphs()) {
            p.getRuns().forEach(r -> charts.addAll(charts(r)));
        }
        return selectedChart < charts.size() ? (org.apache.poi.xwpf.usermodel.XWPFChart) charts.get(selectedChart)[0] : null;
    }
    /** The picture a tap selected, or null. */
    public org.apache.poi.xwpf.usermodel.XWPFPicture getSelectedPicture() {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFPicture> pictures = selectedPicture < 0 || document == null ? null : pictures();
        return pictures != null && selectedPicture < pictures.size() ? pictures.get(selectedPicture) : null;
    }
    /** The pictures of the document's paragraphs' runs, in the order they are drawn. */
    private java.util.List<org.apache.poi.xwpf.usermodel.XWPFPicture> pictures() {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFPicture> pictures = new java.util.ArrayList<>();
        Object model = document.getSysSheet().getBinder().getSource();
        if (model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument) {
            for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getParagraphs()) {
                p.getRuns().forEach(r -> pictures.addAll(pictures(r)));
            }
        }
        return pictures;
    }
    /**
     * 376: the rectangles and text boxes (see {@link #shapes}), then the pictures, each with its
     * name: its drawing's wp:docPr name, else its kind and number.
     */
    @Override
    protected java.util.List<Object[]> shapeList() {
        java.util.List<Object[]> list = new java.util.ArrayList<>();
        if (document == null) {
            return list;
        }
        for (org.w3c.dom.Element rect : rects()) {
            list.add(new Object[] {rect, name(rect, isTextBox(rect) ? com.syrotro.office.base.R.string.yozo_ui_desk_sub_menu_item_text_box
                    : com.syrotro.office.base.R.string.yozo_ui_desk_sub_menu_item_shape, list.size())});
        }
        for (org.apache.poi.xwpf.usermodel.XWPFPicture picture : pictures()) {
            org.w3c.dom.Element pic = (org.w3c.dom.Element) picture.getCTPicture().getDomNode();
            list.add(new Object[] {pic, name(pic, com.syrotro.office.base.R.string.yozo_ui_desk_sub_menu_item_image, list.size())});
        }
        return list;
    }
    /** The name of the shape or picture: its holder's wp:docPr name (a DrawingML one's), else the kind's word and its number. */
    private String name(org.w3c.dom.Element shape, int kind, int place) {
        org.w3c.dom.Element named = VML.equals(shape.getNamespaceURI()) ? null : child(holder(shape), "docPr");
        return named != null && !named.getAttribute("name").isEmpty() ? named.getAttribute("name") : getResources().getString(kind) + " " + (place + 1);
    }
    /** 377: selects the shape or picture at the place among shapeList's; the window shows its tab or page. */
    @Override
    protected void selectShape(int index) {
        int rects = rects().size();
        selectedRect = index < rects ? index : -1;
        selectedPicture = index < rects ? -1 : index - rects;
        selectedChart = -1;
        clip = false;
        emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{2, 0, null});
        invalidate();
    }
    /**
     * The selected picture as the engine's one object of its width and height in points (its kind, 533,
     * comes from the shape model), the selected chart as one holding it (ChartCommage's active chart), or none.
     */
    @Override
    protected emo.api.shape.DrawObject[] selectedObjects() {
        if (getSelectedChart() != null) {
            return new emo.api.shape.DrawObject[]{new emo.ss.control.SheetTable.SelectedChart(getSelectedChart())};
        }
        org.apache.poi.xwpf.usermodel.XWPFPicture picture = getSelectedPicture();
        return picture == null ? null : new emo.api.shape.DrawObject[]{new emo.api.shape.DrawObject((float) picture.getWidth(), (float) picture.getDepth())};
    }
    /** The selected shape where it is a text box (a VML one holding a v:textbox, or a DrawingML wps:wsp holding a wps:txbx), or null. */
    public org.w3c.dom.Element getTextBox() {
        org.w3c.dom.Element rect = selectedShape();
        return rect != null && isTextBox(rect) ? rect : null;
    }
    /**
     * The paragraphs of the text of the text box (its w:txbxContent), as POI's paragraphs of the
     * document; of a DrawingML one in an mc:AlternateContent, its VML Fallback's too, so that an edit
     * keeps the two alike.
     */
    public java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> textBoxParagraphs(org.w3c.dom.Element rect) {
        return paragraphsIn(rect == null || alternate(rect) == null ? rect : alternate(rect));
    }
    /** The typed copies of DrawingML text boxes' paragraphs (see {@link #paragraphsIn}), each with its paragraph in the file and its XML as last written there. */
    private final java.util.Map<org.apache.xmlbeans.XmlObject, Object[]> copies = new java.util.WeakHashMap<>();
    /**
     * The paragraphs of the w:txbxContent inside the element, as POI's paragraphs of the document.
     * XMLBeans leaves a DrawingML text box's untyped (POI's schemas lack Word's wps:wsp), so each of
     * those is given as a typed copy, which {@link #relayout} writes back into the file once changed.
     */
    private java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphsIn(org.w3c.dom.Element rect) {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = new java.util.ArrayList<>();
        Object model = document.getSysSheet().getBinder().getSource();
        if (rect == null || !(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return paragraphs;
        }
        for (org.apache.xmlbeans.XmlObject p : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getDocument().getBody().selectPath(
                "declare namespace w='http://schemas.openxmlformats.org/wordprocessingml/2006/main' .//w:txbxContent/w:p")) {
            if (!emo.doc.io.load.LoadParams.within(p.getDomNode(), rect)) {
                continue;
            }
            org.apache.xmlbeans.XmlObject typed = p instanceof org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP ? p
                    : p.changeType(org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP.type);
            if (!(typed instanceof org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP)) {
                typed = p.copy().changeType(org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP.type);
                copies.put(typed, new Object[] {p, typed.xmlText()});
            }
            paragraphs.add(new org.apache.poi.xwpf.usermodel.XWPFParagraph((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP) typed,
                    (org.apache.poi.xwpf.usermodel.XWPFDocument) model));
        }
        return paragraphs;
    }
    /**
     * Sets the selected text box's text at the top (0), middle (1) or bottom (2) of its box, in POI's
     * model: a VML one's style's v-text-anchor, a DrawingML one's wps:bodyPr anchor (and its VML
     * Fallback's v-text-anchor).
     */
    public void anchorTextBox(int anchor) {
        org.w3c.dom.Element rect = getTextBox();
        if (rect != null && anchor >= 0 && anchor <= 2) {
            org.w3c.dom.Element whole = alternate(rect) != null ? alternate(rect) : rect;
            org.w3c.dom.NodeList bodies = whole.getElementsByTagNameNS(WPS, "bodyPr");
            for (int i = 0; i < bodies.getLength(); i++) {
                ((org.w3c.dom.Element) bodies.item(i)).setAttribute("anchor", new String[] {"t", "ctr", "b"}[anchor]);
            }
            org.w3c.dom.NodeList boxes = whole.getElementsByTagNameNS(VML, "textbox");
            for (int i = 0; i < boxes.getLength(); i++) {
                org.w3c.dom.Element shape = (org.w3c.dom.Element) boxes.item(i).getParentNode();
                java.util.Map<String, String> style = style(shape);
                style.put("v-text-anchor", new String[] {"top", "middle", "bottom"}[anchor]);
                setStyle(shape, style);
            }
            rectChanged();
        }
    }
    /** 242: the selected text box's inner margins (top, bottom, left, right) in centimetres (its {@link #insets}), or null. */
    @Override
    protected float[] shapeMargins() {
        org.w3c.dom.Element rect = getTextBox();
        float[] insets = rect == null ? null : insets(rect);
        float cm = emo.commonkit.UnitKit.UNIT_SCALE;
        return insets == null ? null : new float[] {insets[1] / cm, insets[3] / cm, insets[0] / cm, insets[2] / cm};
    }
    /**
     * 242: gives the selected text box the inner margins (top, bottom, left, right; centimetres) in
     * POI's model: a DrawingML one's wps:bodyPr lIns, tIns, rIns, bIns (EMU) and a VML one's (or its
     * VML Fallback's) v:textbox inset (points).
     */
    @Override
    protected void marginShape(float[] margins) {
        org.w3c.dom.Element rect = getTextBox();
        if (rect == null) {
            return;
        }
        org.w3c.dom.Element whole = alternate(rect) != null ? alternate(rect) : rect;
        float cm = emo.commonkit.UnitKit.UNIT_SCALE;
        float[] points = {margins[2] * cm, margins[0] * cm, margins[3] * cm, margins[1] * cm};
        String[] names = {"lIns", "tIns", "rIns", "bIns"};
        org.w3c.dom.NodeList bodies = whole.getElementsByTagNameNS(WPS, "bodyPr");
        for (int i = 0; i < bodies.getLength(); i++) {
            for (int k = 0; k < 4; k++) {
                ((org.w3c.dom.Element) bodies.item(i)).setAttribute(names[k], String.valueOf(org.apache.poi.util.Units.toEMU(points[k])));
            }
        }
        org.w3c.dom.NodeList boxes = whole.getElementsByTagNameNS(VML, "textbox");
        for (int i = 0; i < boxes.getLength(); i++) {
            ((org.w3c.dom.Element) boxes.item(i)).setAttribute("inset", points[0] + "pt," + points[1] + "pt," + points[2] + "pt," + points[3] + "pt");
        }
        rectChanged();
    }
    /**
     * The shape's text insets in points (left, top, right, bottom): a DrawingML one's wps:bodyPr lIns,
     * tIns, rIns, bIns (EMU), else its v:textbox inset (lengths in pt, in, cm, mm, or pixels without a
     * unit); where one is not given, VML's and DrawingML's default, 7.2 left and right, 3.6 top and bottom.
     */
    private static float[] insets(org.w3c.dom.Element shape) {
        float[] insets = {7.2f, 3.6f, 7.2f, 3.6f};
        org.w3c.dom.Element body = child(shape, "bodyPr");
        org.w3c.dom.NodeList boxes = shape.getElementsByTagNameNS(VML, "textbox");
        String[] given = body != null ? new String[] {body.getAttribute("lIns"), body.getAttribute("tIns"), body.getAttribute("rIns"), body.getAttribute("bIns")}
                : boxes.getLength() > 0 ? ((org.w3c.dom.Element) boxes.item(0)).getAttribute("inset").split("\\s*,\\s*|\\s+", -1) : new String[0];
        for (int k = 0; k < 4 && k < given.length; k++) {
            String value = given[k].trim(), unit = value.replaceAll("[-0-9.]", "");
            if (!value.isEmpty()) {
                insets[k] = body != null ? points(Long.parseLong(value)) : Float.parseFloat(value.replaceAll("[^-0-9.]", ""))
                        * ("in".equals(unit) ? 72 : "cm".equals(unit) ? 72 / 2.54f : "mm".equals(unit) ? 72 / 25.4f : "pt".equals(unit) ? 1 : 0.75f);
            }
        }
        return insets;
    }
    /**
     * Draws the text boxes' text in their boxes, inside their insets ({@link #insets}): each paragraph's
     * runs in their paints, wrapped word by word to the box's width, at the paragraph's alignment and
     * line spacing, from the box's top, middle or bottom (v-text-anchor; a DrawingML one's wps:bodyPr anchor).
     */
    private void drawTextBoxes(android.graphics.Canvas canvas) {
        java.util.List<org.w3c.dom.Element> rects = rects();
        java.util.List<android.graphics.RectF> boxes = rectBoxes();
        for (int i = 0; i < rects.size() && i < boxes.size(); i++) {
            java.util.List<Object[]> paragraphs = new java.util.ArrayList<>();
            for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : paragraphsIn(rects.get(i))) {
                float spacing = p.getSpacingLineRule() == org.apache.poi.xwpf.usermodel.LineSpacingRule.AUTO && p.getSpacingBetween() > 0 ? (float) p.getSpacingBetween() : 1;
                int align = p.getAlignment() == org.apache.poi.xwpf.usermodel.ParagraphAlignment.CENTER ? 1
                        : p.getAlignment() == org.apache.poi.xwpf.usermodel.ParagraphAlignment.RIGHT ? 2 : 0;
                java.util.List<Object[]> runs = new java.util.ArrayList<>();
                for (org.apache.poi.xwpf.usermodel.XWPFRun r : p.getRuns()) {
                    runs.add(new Object[] {r.text(), paint(r, null, false)});
                }
                paragraphs.add(new Object[] {runs, spacing, align, 0f, 11f});
            }
            drawText(canvas, boxes.get(i), paragraphs, anchor(rects.get(i)), insets(rects.get(i)));
        }
    }
    /** Where the text box's text stands in it: 0 top, 1 middle, 2 bottom (v-text-anchor; a DrawingML one's wps:bodyPr anchor). */
    private int anchor(org.w3c.dom.Element rect) {
        org.w3c.dom.Element body = child(rect, "bodyPr");
        String anchor = body == null ? style(rect).getOrDefault("v-text-anchor", "top")
                : "ctr".equals(body.getAttribute("anchor")) ? "middle" : "b".equals(body.getAttribute("anchor")) ? "bottom" : "top";
        return anchor.startsWith("middle") ? 1 : anchor.startsWith("bottom") ? 2 : 0;
    }
    /** The selected text box's text anchor ({@link #anchor}), 0 without one selected. */
    public int textBoxAnchor() {
        return getTextBox() == null ? 0 : anchor(getTextBox());
    }
    /**
     * Draws paragraphs of text in the box, inside its insets (left, top, right, bottom): each
     * paragraph ({its runs as {text, paint}, line spacing, alignment 0 left 1 centre 2 right,
     * indent, an empty line's height}) wrapped word by word to the width, from the box's top,
     * middle or bottom (anchor 0, 1, 2). Word's text boxes and a sheet's shapes.
     */
    @SuppressWarnings("unchecked")
    public static void drawText(android.graphics.Canvas canvas, android.graphics.RectF box, java.util.List<Object[]> paragraphs, int anchor, float[] insets) {
        float width = box.width() - insets[0] - insets[2], height = 0;
        // the lines: their pieces (x, text, paint), alignment's room, size, spacing, alignment and indent
        java.util.List<Object[]> lines = new java.util.ArrayList<>();
        for (Object[] p : paragraphs) {
            float indent = (Float) p[3];
            Object[] line = {new java.util.ArrayList<Object[]>(), width - indent, p[4], p[1], p[2], indent};
            lines.add(line);
            for (Object[] r : (java.util.List<Object[]>) p[0]) {
                android.graphics.Paint paint = (android.graphics.Paint) r[1];
                for (String word : ((String) r[0]).split("(?<= )")) {
                    java.util.List<Object[]> pieces = (java.util.List<Object[]>) line[0];
                    float x = width - indent - (Float) line[1];
                    if (x + paint.measureText(word.trim()) > width - indent && !pieces.isEmpty()) {
                        line = new Object[] {new java.util.ArrayList<Object[]>(), width - indent, p[4], p[1], p[2], indent};
                        lines.add(line);
                        pieces = (java.util.List<Object[]>) line[0];
                        x = 0;
                    }
                    pieces.add(new Object[] {x, word, paint});
                    line[1] = width - indent - x - paint.measureText(word);
                    line[2] = Math.max((Float) line[2], paint.getTextSize());
                }
            }
        }
        for (Object[] line : lines) {
            height += (Float) line[2] * 1.2f * (Float) line[3];
        }
        float y = anchor == 1 ? box.centerY() - height / 2 : anchor == 2 ? box.bottom - insets[3] - height : box.top + insets[1];
        canvas.save();
        canvas.clipRect(box);
        for (Object[] line : lines) {
            float x = box.left + insets[0] + (Float) line[5] + Math.max(0, (Float) line[1]) * (Integer) line[4] / 2;
            for (Object[] piece : (java.util.List<Object[]>) line[0]) {
                canvas.drawText((String) piece[1], x + (Float) piece[0], y + (Float) line[2], (android.graphics.Paint) piece[2]);
            }
            y += (Float) line[2] * 1.2f * (Float) line[3];
        }
        canvas.restore();
    }
    /** The rectangle or text box (VML) a tap selected, or null (none, or a DrawingML text box, whose own look stays as it is). */
    public org.w3c.dom.Element getSelectedRect() {
        org.w3c.dom.Element rect = selectedShape();
        return rect != null && VML.equals(rect.getNamespaceURI()) ? rect : null;
    }
    /** The rectangle or text box a tap selected (see {@link #shapes}), or null. */
    private org.w3c.dom.Element selectedShape() {
        java.util.List<org.w3c.dom.Element> rects = selectedRect < 0 || document == null ? null : rects();
        return rects == null || selectedRect >= rects.size() ? null : rects.get(selectedRect);
    }
    /**
     * A tap on a drawn rectangle, picture or chart selects it: the object menu (SelectionMenu) shows
     * and the window its shape, picture or chart page (selection event 431). A tap elsewhere lets the selected one go. Whether one was hit.
     */
    private boolean tapRect(float px, float py) {
        java.util.List<android.graphics.RectF> boxes = rectBoxes();
        int hit = hit(boxes, px, py);
        // a tap outside the text box being edited ends its editing
        editBox = hit >= 0 && rects().get(hit) == editBox ? editBox : null;
        boolean had = selectedRect >= 0 || selectedPicture >= 0 || selectedChart >= 0;
        selectedRect = hit;
        selectedPicture = hit < 0 ? hit(pictureBoxes(), px, py) : -1;
        clip = false;
        selectedChart = hit < 0 && selectedPicture < 0 ? hit(boxes(org.apache.poi.xddf.usermodel.chart.XDDFChart.class), px, py) : -1;
        if (hit >= 0 || selectedPicture >= 0 || selectedChart >= 0) {
            emo.edit.popup.SelectionMenu.getInstance().show(this, getMediator(), menuObject(hit >= 0 ? boxes.get(hit)
                    : selectedPicture >= 0 ? pictureBoxes().get(selectedPicture) : boxes(org.apache.poi.xddf.usermodel.chart.XDDFChart.class).get(selectedChart)));
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{2, 0, null});
            invalidate();
        } else if (had) {
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
            invalidate();
        }
        return hit >= 0 || selectedPicture >= 0 || selectedChart >= 0;
    }
    /** The last of the boxes under the point (view pixels), or -1. */
    private int hit(java.util.List<android.graphics.RectF> boxes, float px, float py) {
        float scale = emo.commonkit.DimensionUtil.density * zoom;
        int hit = -1;
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).contains((px + getScrollX()) / scale, (py + getScrollY()) / scale)) {
                hit = i;
            }
        }
        return hit;
    }
    /**
     * The selected rectangle, text box, picture or chart as the object its menu acts on: its XML
     * (a chart's none), its box (the pages' units), its content (a text box's text, a picture, a chart).
     */
    private emo.api.shape.DrawObject menuObject(android.graphics.RectF box) {
        return new emo.api.shape.DrawObject(selectedObject(),
                new java.awt.geom.Rectangle2D.Float(box.left, box.top, box.width(), box.height()),
                getTextBox() != null ? new emo.model.shape.ObjectContent.Text() : getSelectedPicture() != null ? new emo.model.shape.ObjectContent.Picture()
                        : getSelectedChart() != null ? new emo.model.shape.ObjectContent.Chart(new emo.chart.control.VChart(getSelectedChart())) : null, false);
    }
    /** 1: Word. */
    @Override
    public int getAppType() {
        return 1;
    }
    /** The view draws the objects, from the pages' corner (its scroll apart). */
    @Override
    public android.view.View getComponent() {
        return this;
    }
    /** The pixels a unit of the pages spans: the density at the zoom. */
    @Override
    public double getViewScale() {
        return emo.commonkit.DimensionUtil.density * zoom;
    }
    /** The corner of the selected rectangle (or the picture being cropped) whose handle is at the point (view pixels), or -1; none of a locked one (371). */
    private int rectHandleAt(float px, float py) {
        int selected = selectedRect >= 0 ? selectedRect : clip ? selectedPicture : -1;
        java.util.List<android.graphics.RectF> boxes = selected < 0 ? null : selectedRect >= 0 ? rectBoxes() : pictureBoxes();
        org.w3c.dom.Element shape = selected < 0 ? null : selectedRect >= 0 ? selectedShape()
                : getSelectedPicture() == null ? null : (org.w3c.dom.Element) getSelectedPicture().getCTPicture().getDomNode();
        if (boxes == null || selected >= boxes.size() || shape != null && new emo.api.shape.DrawObject(shape).isLocked()) {
            return -1;
        }
        float scale = emo.commonkit.DimensionUtil.density * zoom;
        android.graphics.RectF box = boxes.get(selected);
        float[][] corners = {{box.left, box.top}, {box.right, box.top}, {box.right, box.bottom}, {box.left, box.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] * scale - px - getScrollX()) <= 2 * HANDLE && Math.abs(corners[i][1] * scale - py - getScrollY()) <= 2 * HANDLE) {
                return i;
            }
        }
        return -1;
    }
    /** Ends a drag of the selected rectangle's handle at the point (view pixels): its width and height in its style reach there, the opposite corner staying. */
    private void resizeRect(float px, float py) {
        float scale = emo.commonkit.DimensionUtil.density * zoom;
        float x = (px + getScrollX()) / scale, y = (py + getScrollY()) / scale;
        android.graphics.RectF box = rectBoxes().get(selectedRect);
        float width = Math.max(1, rectHandle == 0 || rectHandle == 3 ? box.right - x : x - box.left);
        float height = Math.max(1, rectHandle < 2 ? box.bottom - y : y - box.top);
        sizeShape(width, height);
    }
    /** Whether a dragged handle of the selected picture crops it (569). */
    private boolean clip;
    @Override
    public boolean isPictureClip() {
        return clip;
    }
    /** 569: a dragged handle of the selected picture crops it (true), or resizes nothing (false); the view shows the handles. */
    @Override
    public void setPictureClip(Object enabled) {
        clip = Boolean.TRUE.equals(enabled);
        invalidate();
    }
    /**
     * Ends a drag of the picture's handle at the point (view pixels) while cropping: the part of the
     * picture beyond the point (in its box) is cut off (its blip fill's srcRect), its extent the part
     * kept, the opposite corner staying.
     */
    private void cropPicture(float px, float py) {
        float scale = emo.commonkit.DimensionUtil.density * zoom;
        float x = (px + getScrollX()) / scale, y = (py + getScrollY()) / scale;
        android.graphics.RectF box = pictureBoxes().get(selectedPicture);
        org.apache.poi.xwpf.usermodel.XWPFPicture picture = getSelectedPicture();
        float[] size = emo.shape.control.ObjectFormatHelper.crop(picture.getCTPicture().getBlipFill(), box, emo.shape.control.ObjectFormatHelper.kept(box, rectHandle, x, y));
        long cx = org.apache.poi.util.Units.toEMU(size[0]), cy = org.apache.poi.util.Units.toEMU(size[1]);
        picture.getCTPicture().getSpPr().getXfrm().getExt().setCx(cx);
        picture.getCTPicture().getSpPr().getXfrm().getExt().setCy(cy);
        // the drawing's extent: of the wp:inline or wp:anchor that holds the picture's graphic
        try (org.apache.xmlbeans.XmlCursor up = picture.getCTPicture().newCursor()) {
            up.toParent();
            up.toParent();
            up.toParent();
            org.apache.xmlbeans.XmlObject holder = up.getObject();
            org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveSize2D extent = holder instanceof org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline
                    ? ((org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline) holder).getExtent()
                    : holder instanceof org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor ? ((org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor) holder).getExtent() : null;
            if (extent != null) {
                extent.setCx(cx);
                extent.setCy(cy);
            }
        }
        rectChanged();
    }
    /** The rectangle's style (VML's CSS declarations) by property. */
    private static java.util.Map<String, String> style(org.w3c.dom.Element rect) {
        java.util.Map<String, String> style = new java.util.LinkedHashMap<>();
        for (String declaration : rect.getAttribute("style").split(";")) {
            String[] pair = declaration.split(":");
            if (!pair[0].trim().isEmpty()) {
                style.put(pair[0].trim(), pair.length > 1 ? pair[1].trim() : "");
            }
        }
        return style;
    }
    /** The rectangle's width and height in points (its style's; a DrawingML shape's its holder's wp:extent). */
    private static float[] size(org.w3c.dom.Element rect) {
        if (WPS.equals(rect.getNamespaceURI())) {
            org.w3c.dom.Element extent = child(holder(rect), "extent");
            return new float[] {points(Long.parseLong(extent.getAttribute("cx"))), points(Long.parseLong(extent.getAttribute("cy")))};
        }
        java.util.Map<String, String> style = style(rect);
        return new float[] {Float.parseFloat(style.getOrDefault("width", "0pt").replace("pt", "")), Float.parseFloat(style.getOrDefault("height", "0pt").replace("pt", ""))};
    }
    /** The rectangle's fill colour: transparent for none (filled="f"), VML's white where it gives none; a DrawingML shape's of its wps:spPr. */
    public static int fillColor(org.w3c.dom.Element rect) {
        if (WPS.equals(rect.getNamespaceURI())) {
            return drawingColor(child(rect, "spPr"), android.graphics.Color.WHITE);
        }
        String fill = emo.shape.control.LineFormatHelper.colour(rect.getAttribute("fillcolor"));
        return "f".equals(rect.getAttribute("filled")) ? android.graphics.Color.TRANSPARENT
                : fill.isEmpty() ? android.graphics.Color.WHITE : android.graphics.Color.parseColor(fill);
    }
    /** The rectangle's outline colour: transparent for none (stroked="f"), VML's black where it gives none; a DrawingML shape's of its a:ln. */
    public static int lineColor(org.w3c.dom.Element rect) {
        if (WPS.equals(rect.getNamespaceURI())) {
            return drawingColor(child(child(rect, "spPr"), "ln"), android.graphics.Color.BLACK);
        }
        String line = emo.shape.control.LineFormatHelper.colour(rect.getAttribute("strokecolor"));
        return "f".equals(rect.getAttribute("stroked")) ? android.graphics.Color.TRANSPARENT
                : line.isEmpty() ? android.graphics.Color.BLACK : android.graphics.Color.parseColor(line);
    }
    /** The rectangle's outline width in points (VML's 0.75 where it gives none; a DrawingML shape's its a:ln's w, in EMU). */
    public static float lineWidth(org.w3c.dom.Element rect) {
        if (WPS.equals(rect.getNamespaceURI())) {
            org.w3c.dom.Element ln = child(child(rect, "spPr"), "ln");
            return ln == null || ln.getAttribute("w").isEmpty() ? 0.75f : points(Long.parseLong(ln.getAttribute("w")));
        }
        String weight = rect.getAttribute("strokeweight");
        return weight.isEmpty() ? 0.75f : Float.parseFloat(weight.replace("pt", ""));
    }
    /** The rectangle's outline dash (its v:stroke's dashstyle) as the index of POI's LineDash: solid 0. */
    public static int lineDash(org.w3c.dom.Element rect) {
        org.w3c.dom.NodeList strokes = rect.getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "stroke");
        String dash = strokes.getLength() == 0 ? "" : ((org.w3c.dom.Element) strokes.item(0)).getAttribute("dashstyle");
        for (org.apache.poi.sl.usermodel.StrokeStyle.LineDash each : org.apache.poi.sl.usermodel.StrokeStyle.LineDash.values()) {
            if (dashStyle(each).equals(dash)) {
                return each.ordinal();
            }
        }
        return 0;
    }
    /**
     * The colour of the DrawingML fill among the element's children: transparent for a:noFill, an
     * a:solidFill's RGB colour (srgbClr), white or black for its light or dark scheme or preset
     * colour; the given one where it has neither or another.
     */
    private static int drawingColor(org.w3c.dom.Element parent, int none) {
        if (child(parent, "noFill") != null) {
            return android.graphics.Color.TRANSPARENT;
        }
        org.w3c.dom.Element solid = child(parent, "solidFill");
        org.w3c.dom.Node colour = solid == null ? null : solid.getFirstChild();
        String value = colour instanceof org.w3c.dom.Element ? ((org.w3c.dom.Element) colour).getAttribute("val") : "";
        return "srgbClr".equals(colour == null ? null : colour.getLocalName()) ? color(value, none)
                : value.matches("lt1|bg1|white") ? android.graphics.Color.WHITE : value.matches("dk1|tx1|black") ? android.graphics.Color.BLACK : none;
    }
    /** VML's dashstyle of POI's LineDash: solid, dot, dash, dashdot, longdash, shortdash... */
    private static String dashStyle(org.apache.poi.sl.usermodel.StrokeStyle.LineDash dash) {
        return dash.name().toLowerCase(java.util.Locale.ROOT).replace("_", "").replace("lg", "long").replace("sys", "short");
    }
    /**
     * A change to the selected rectangle, text box or picture: the document is to be saved and
     * shows it, and the undo button takes it back (as {@link #relayout} records each edit).
     */
    private void rectChanged() {
        document.getSysSheet().setModified(true);
        relayout();
    }
    /**
     * Puts the document's body, headers and footers back as copied ({@link #laidOut}; a part made
     * since, empty) and the caret at the offset; the document is to be saved and shows them, and
     * relayout records no edit for it. The body's paragraphs changed take their XML in place (POI
     * reading their runs again); where elements came or went or a table changed, POI's lists of its
     * paragraphs and tables are made again, as are the headers' and footers'.
     */
    private void restore(java.util.Map<Object, org.apache.xmlbeans.XmlObject> copy, long dot) {
        org.apache.poi.xwpf.usermodel.XWPFDocument doc = (org.apache.poi.xwpf.usermodel.XWPFDocument) document.getSysSheet().getBinder().getSource();
        org.apache.xmlbeans.XmlObject[] now = doc.getDocument().getBody().selectPath("./*"), then = copy.get(doc).selectPath("./*");
        boolean[] changed = new boolean[now.length];
        boolean same = now.length == then.length;
        for (int i = 0; same && i < now.length; i++) {
            changed[i] = !now[i].xmlText().equals(then[i].xmlText());
            same = now[i].schemaType() == then[i].schemaType() && !(changed[i] && now[i] instanceof org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl);
        }
        for (int i = 0; same && i < now.length; i++) {
            if (changed[i]) {
                now[i].set(then[i]);
                if (now[i] instanceof org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP) {
                    emo.doc.io.load.LoadParams.reread(doc.getParagraph((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP) now[i]));
                }
            }
        }
        if (!same) {
            for (int i = doc.getBodyElements().size() - 1; i >= 0; i--) {
                doc.removeBodyElement(i);
            }
            doc.getDocument().getBody().set(copy.get(doc));
            // each paragraph's XML into a new paragraph POI lists in its place, each table's in a table over it
            for (org.apache.xmlbeans.XmlObject element : doc.getDocument().getBody().selectPath("./*")) {
                if (element instanceof org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl) {
                    doc.insertTable(doc.getBodyElements().size(), new org.apache.poi.xwpf.usermodel.XWPFTable((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl) element, doc));
                } else if (element instanceof org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP) {
                    try (org.apache.xmlbeans.XmlCursor cursor = element.newCursor()) {
                        org.apache.poi.xwpf.usermodel.XWPFParagraph p = doc.insertNewParagraph(cursor);
                        p.getCTP().set(element);
                        emo.doc.io.load.LoadParams.reread(p);
                    }
                    try (org.apache.xmlbeans.XmlCursor cursor = element.newCursor()) {
                        cursor.removeXml();
                    }
                }
            }
        }
        for (org.apache.poi.ooxml.POIXMLDocumentPart part : doc.getRelations()) {
            if (part instanceof org.apache.poi.xwpf.usermodel.XWPFHeaderFooter) {
                ((org.apache.poi.xwpf.usermodel.XWPFHeaderFooter) part)._getHdrFtr().set(copy.containsKey(part) ? copy.get(part)
                        : org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHdrFtr.Factory.newInstance());
                ((org.apache.poi.xwpf.usermodel.XWPFHeaderFooter) part).readHdrFtr();
            }
        }
        laidOutText = null;
        getCaret().setDot(dot);
        document.getSysSheet().setModified(true);
        relayout();
    }
    /** A change to the selected rectangle or picture, as {@link #rectChanged}. */
    @Override
    protected void objectChanged() {
        rectChanged();
    }
    /** Fills the selected rectangle in the colour (#RRGGBB in its fillcolor), or none (filled="f") for a transparent one. */
    @Override
    protected void fillShape(int colour) {
        colourRect("filled", "fillcolor", colour);
    }
    /** Outlines the selected rectangle in the colour (#RRGGBB in its strokecolor), or none (stroked="f") for a transparent one. */
    @Override
    protected void lineShape(int colour) {
        colourRect("stroked", "strokecolor", colour);
    }
    /** Gives the selected rectangle's part (its fill or its outline) the colour, or none (its switch "f") for a transparent one. */
    private void colourRect(String shown, String attribute, int colour) {
        org.w3c.dom.Element rect = getSelectedRect();
        if (rect != null) {
            if (android.graphics.Color.alpha(colour) == 0) {
                rect.setAttribute(shown, "f");
            } else {
                rect.removeAttribute(shown);
                rect.setAttribute(attribute, String.format("#%06X", colour & 0xFFFFFF));
            }
            rectChanged();
        }
    }
    /** The selected rectangle's outline width (its strokeweight) and dash (its v:stroke's dashstyle), each where given. */
    @Override
    protected void strokeShape(Float width, Integer dash) {
        org.w3c.dom.Element rect = getSelectedRect();
        if (rect == null) {
            return;
        }
        if (width != null) {
            rect.setAttribute("strokeweight", width + "pt");
        }
        if (dash != null) {
            org.w3c.dom.NodeList strokes = rect.getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "stroke");
            org.w3c.dom.Element stroke = strokes.getLength() > 0 ? (org.w3c.dom.Element) strokes.item(0)
                    : (org.w3c.dom.Element) rect.appendChild(rect.getOwnerDocument().createElementNS("urn:schemas-microsoft-com:vml", "v:stroke"));
            stroke.setAttribute("dashstyle", dashStyle(org.apache.poi.sl.usermodel.StrokeStyle.LineDash.values()[dash]));
        }
        rectChanged();
    }
    /**
     * The selected rectangle's width and height in points in its style, each where not negative; the
     * selected picture's in its shape's extent (a:xfrm's a:ext) and its holder's (wp:extent), in EMU.
     */
    @Override
    protected void sizeShape(float width, float height) {
        org.w3c.dom.Element rect = getSelectedRect();
        if (rect != null) {
            java.util.Map<String, String> style = style(rect);
            if (width >= 0) {
                style.put("width", width + "pt");
            }
            if (height >= 0) {
                style.put("height", height + "pt");
            }
            setStyle(rect, style);
            rectChanged();
        } else if (getSelectedPicture() != null) {
            org.apache.poi.xwpf.usermodel.XWPFPicture picture = getSelectedPicture();
            org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveSize2D ext = picture.getCTPicture().getSpPr().getXfrm().getExt();
            org.w3c.dom.Element extent = (org.w3c.dom.Element) WordActionManager.holder(picture).getElementsByTagNameNS(WordActionManager.WP, "extent").item(0);
            if (width >= 0) {
                ext.setCx(org.apache.poi.util.Units.toEMU(width));
                extent.setAttribute("cx", String.valueOf(ext.getCx()));
            }
            if (height >= 0) {
                ext.setCy(org.apache.poi.util.Units.toEMU(height));
                extent.setAttribute("cy", String.valueOf(ext.getCy()));
            }
            rectChanged();
        }
    }
    /**
     * Turns the selected rectangle (its style's rotation) to the angle in degrees (-1) or a quarter
     * to the left (0) or right (1), or flips it (its style's flip) left to right (2) or upside down
     * (3); the selected picture the same in its shape properties.
     */
    @Override
    protected void turnShape(int how, float angle) {
        org.w3c.dom.Element rect = getSelectedRect();
        if (rect == null) {
            if (getSelectedPicture() != null) {
                emo.ss.control.SheetTable.turn(getSelectedPicture().getCTPicture().getSpPr(), how, angle);
                rectChanged();
            }
            return;
        }
        java.util.Map<String, String> style = style(rect);
        if (how >= -1 && how <= 1) {
            int turn = emo.shape.warp.ArrayModel.turned(how, rotation(rect), angle);
            style.put("rotation", String.valueOf(turn));
        } else if (how == 2 || how == 3) {
            String axis = how == 2 ? "x" : "y";
            java.util.Set<String> flips = new java.util.TreeSet<>(java.util.Arrays.asList(style.getOrDefault("flip", "").split(" ")));
            flips.remove("");
            if (!flips.remove(axis)) {
                flips.add(axis);
            }
            style.put("flip", String.join(" ", flips));
        }
        setStyle(rect, style);
        rectChanged();
    }
    /** The rectangle's turn in degrees clockwise (its style's rotation). */
    public static int rotation(org.w3c.dom.Element rect) {
        return Integer.parseInt(style(rect).getOrDefault("rotation", "0").replaceAll("[^0-9-]", ""));
    }
    /** The namespace of VML's Word extensions (w10:wrap). */
    private static final String W10 = "urn:schemas-microsoft-com:office:word";
    /** The rectangle's z-index (its style's; 0 for none). */
    private static int zIndex(org.w3c.dom.Element rect) {
        return Integer.parseInt(style(rect).getOrDefault("z-index", "0").replaceAll("[^0-9-]", "0"));
    }
    /** The selected rectangle's wrapping as the wrap lists place it (see {@link #wrapRect}): 0 in line, 1 square, 2 tight, 3 behind the text, 4 in front of it; -1 for none selected. */
    public int getRectWrapping() {
        org.w3c.dom.Element rect = getSelectedRect();
        if (rect == null) {
            return -1;
        }
        org.w3c.dom.NodeList wraps = rect.getElementsByTagNameNS(W10, "wrap");
        String type = wraps.getLength() == 0 ? "" : ((org.w3c.dom.Element) wraps.item(0)).getAttribute("type");
        return !"absolute".equals(style(rect).get("position")) ? 0 : "square".equals(type) ? 1 : "tight".equals(type) ? 2 : zIndex(rect) < 0 ? 3 : 4;
    }
    /**
     * 186 for the selected rectangle: in line with the text (0), else floating (position:absolute in
     * its style): 1 square, 5 tight (its w10:wrap), 3 behind the text (a negative z-index), 4 in front
     * of it; one that floats anew or changes sides of the text goes on top of that side.
     */
    public void wrapRect(int type) {
        org.w3c.dom.Element rect = getSelectedRect();
        if (rect == null) {
            return;
        }
        java.util.Map<String, String> style = style(rect);
        org.w3c.dom.NodeList wraps = rect.getElementsByTagNameNS(W10, "wrap");
        while (wraps.getLength() > 0) {
            rect.removeChild(wraps.item(0));
        }
        int z = zIndex(rect);
        boolean moved = !"absolute".equals(style.get("position")) || type == 3 != z < 0;
        style.remove("position");
        style.remove("z-index");
        if (type != 0) {
            style.put("position", "absolute");
            style.put("z-index", String.valueOf(!moved ? z : type == 3 ? -1 : 1));
            if (type == 1 || type == 5) {
                org.w3c.dom.Element wrap = (org.w3c.dom.Element) rect.appendChild(rect.getOwnerDocument().createElementNS(W10, "w10:wrap"));
                wrap.setAttribute("type", type == 1 ? "square" : "tight");
            }
        }
        setStyle(rect, style);
        if (type != 0 && moved) {
            layerRect(4);
        }
        rectChanged();
    }
    /**
     * 119 for the selected rectangle: in front of (5) or behind (6) the text, or one layer down (1)
     * or up (2), to the bottom (3) or the top (4) among the floating rectangles on its side of the
     * text (their z-indexes, counted up from 1 in front of it and down from -1 behind it); one in
     * line with the text floats in front of it first.
     */
    public void layerRect(int how) {
        org.w3c.dom.Element rect = getSelectedRect();
        if (rect == null) {
            return;
        }
        if (how >= 5 || !"absolute".equals(style(rect).get("position"))) {
            wrapRect(how == 6 ? 3 : 4);
            if (how >= 5) {
                return;
            }
        }
        boolean behind = zIndex(rect) < 0;
        java.util.List<org.w3c.dom.Element> side = new java.util.ArrayList<>();
        for (org.w3c.dom.Element each : rects()) {
            if (each != rect && "absolute".equals(style(each).get("position")) && zIndex(each) < 0 == behind) {
                side.add(each);
            }
        }
        side.sort(java.util.Comparator.comparingInt(WordControl::zIndex));
        int at = 0;
        while (at < side.size() && zIndex(side.get(at)) <= zIndex(rect)) {
            at++;
        }
        side.add(emo.shape.warp.ArrayModel.layerIndex(how, at, side.size()), rect);
        for (int i = 0; i < side.size(); i++) {
            java.util.Map<String, String> style = style(side.get(i));
            style.put("z-index", String.valueOf(behind ? i - side.size() : i + 1));
            setStyle(side.get(i), style);
        }
        rectChanged();
    }
    /** Writes the rectangle's style from its declarations (an empty one left out). */
    private static void setStyle(org.w3c.dom.Element rect, java.util.Map<String, String> style) {
        StringBuilder text = new StringBuilder();
        style.forEach((property, value) -> {
            if (!value.isEmpty()) {
                text.append(text.length() > 0 ? ";" : "").append(property).append(':').append(value);
            }
        });
        rect.setAttribute("style", text.toString());
    }
    /** The selected rectangle's or text box's width and height in points, or null. */
    @Override
    protected float[] shapeSize() {
        org.w3c.dom.Element rect = selectedShape();
        return rect == null ? null : size(rect);
    }
    /** Takes the selected rectangle's w:pict out of its run (a DrawingML text box's or picture's w:drawing, or the mc:AlternateContent that holds it). */
    @Override
    protected void deleteShape() {
        org.w3c.dom.Element rect = selectedObject();
        if (rect != null) {
            org.w3c.dom.Node holder = alternate(rect) != null ? alternate(rect) : VML.equals(rect.getNamespaceURI()) ? rect.getParentNode() : holder(rect).getParentNode();
            holder.getParentNode().removeChild(holder);
            selectedRect = -1;
            selectedPicture = -1;
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
            rectChanged();
        }
    }
    /** The text box whose text typing edits (Edit text), until a tap outside it; or null. */
    private org.w3c.dom.Element editBox;
    /** Edit text: the selected text box's text takes what is typed, at its end, until a tap outside it. */
    @Override
    public void beginEdit() {
        editBox = getTextBox();
        if (editBox != null) {
            requestFocus();
            showSoftInput();
            invalidate();
        }
    }
    /**
     * Puts the text at the end of the edited text box's text, or removes its last character (null), in
     * each of its w:txbxContent (a DrawingML one's VML Fallback's too), a line break in a new w:p.
     */
    private void typeInBox(String text) {
        org.w3c.dom.NodeList contents = (alternate(editBox) != null ? alternate(editBox) : editBox).getElementsByTagNameNS(W, "txbxContent");
        for (int i = 0; i < contents.getLength(); i++) {
            org.w3c.dom.Element content = (org.w3c.dom.Element) contents.item(i);
            if (text != null) {
                document.append(paragraphsIn(content), () -> {
                    relayout();
                    content.appendChild(content.getOwnerDocument().createElementNS(W, "w:p"));
                    java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = paragraphsIn(content);
                    return paragraphs.get(paragraphs.size() - 1);
                }, text);
            } else {
                document.removeLast(paragraphsIn(content), p -> {
                    Object[] copy = copies.get(p.getCTP());
                    org.w3c.dom.Node node = (copy == null ? p.getCTP() : (org.apache.xmlbeans.XmlObject) copy[0]).getDomNode();
                    node.getParentNode().removeChild(node);
                });
            }
        }
        rectChanged();
    }
    /** The selected rectangle, text box or picture (its pic:pic), or null. */
    private org.w3c.dom.Element selectedObject() {
        return selectedShape() != null ? selectedShape() : getSelectedPicture() == null ? null : (org.w3c.dom.Element) getSelectedPicture().getCTPicture().getDomNode();
    }
    /** The run of the document's paragraphs that holds the selected rectangle, text box or picture, or null. */
    private org.apache.poi.xwpf.usermodel.XWPFRun selectedRun() {
        org.w3c.dom.Element object = selectedObject();
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : object == null ? java.util.Collections.<org.apache.poi.xwpf.usermodel.XWPFParagraph>emptyList()
                : ((org.apache.poi.xwpf.usermodel.XWPFDocument) document.getSysSheet().getBinder().getSource()).getParagraphs()) {
            for (org.apache.poi.xwpf.usermodel.XWPFRun r : p.getRuns()) {
                if (emo.doc.io.load.LoadParams.within(object, (org.w3c.dom.Element) r.getCTR().getDomNode())) {
                    return r;
                }
            }
        }
        return null;
    }
    /** A Word document holding a copy of the run of the selected rectangle, text box or picture alone (WordActionManager.copyRun), or null. */
    @Override
    protected Object copyShape() {
        org.apache.poi.xwpf.usermodel.XWPFRun run = selectedRun();
        return run == null ? null : getActionManager().copyRun(run);
    }
    /** Puts the copied document's runs after the selected object's run (WordActionManager.pasteRuns): a second object beside it. */
    @Override
    protected void pasteShape(Object copied) {
        org.apache.poi.xwpf.usermodel.XWPFRun run = selectedRun();
        if (run != null) {
            getActionManager().pasteRuns(run, copied);
            rectChanged();
        }
    }
    @Override
    public boolean onCheckIsTextEditor() {
        return editable;
    }
    /** The keyboard's text goes in at the caret, and its delete removes what is before the caret. */
    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection(android.view.inputmethod.EditorInfo info) {
        if (!editable) {
            return null;
        }
        info.inputType = android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        return new android.view.inputmethod.BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                type(text.toString());
                return true;
            }
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < beforeLength; i++) {
                    deleteBack();
                }
                return true;
            }
        };
    }
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (!editable || document == null) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == android.view.KeyEvent.KEYCODE_DEL) {
            deleteBack();
            return true;
        }
        int c = keyCode == android.view.KeyEvent.KEYCODE_ENTER ? '\n' : event.getUnicodeChar();
        if (c == '\n' || c != 0 && !Character.isISOControl(c)) {
            type(String.valueOf((char) c));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /** Puts the text in place of the selection, or at the caret, in edit mode; at the end of the header, footer or text box while it is edited. */
    private void type(String text) {
        if (editable && editArea != null) {
            document.insertHeaderFooter(editArea == 1, text);
            relayout();
        } else if (editable && editBox != null) {
            typeInBox(text);
        } else if (editable) {
            replace(getSelectionStart(), getSelectionEnd(), text);
        }
    }
    /** Removes the selection, or the character before the caret, in edit mode; the header's, footer's or text box's last while it is edited. */
    void deleteBack() {
        long start = getSelectionStart();
        long end = getSelectionEnd();
        if (editable && editArea != null) {
            document.removeHeaderFooter(editArea == 1);
            relayout();
        } else if (editable && editBox != null) {
            typeInBox(null);
        } else if (editable && end > 0) {
            replace(start == end ? start - 1 : start, end, "");
        }
    }
    /**
     * Replaces the text from start to end by the given one, as an edit that can be undone (while
     * changes are tracked, undoing takes the reviewer's deletion of the text back).
     */
    public void replace(long start, long end, String text) {
        String removed = text().substring((int) start, (int) end);
        boolean tracked = document.isTrackRevisions();
        Runnable edit = () -> {
            document.remove(start, end - start);
            document.insertString(start, text, null, false);
            getCaret().setDot(start + text.length());
            relayout();
        };
        edit.run();
        edited(() -> {
            document.remove(start, text.length());
            if (tracked) {
                document.restore(start, end - start);
            } else {
                document.insertString(start, removed, null, false);
            }
            getCaret().setDot(end);
            relayout();
        }, edit);
    }
    /** Records an edit just made, and lets the window's undo button take it back; one {@link #relayout} recorded is not recorded again. */
    public void edited(Runnable undo, Runnable redo) {
        if (!recorded) {
            getUndoManager().addEdit(undo, redo);
        }
        recorded = false;
        emo.main.MainApp.getInstance().updateUndo(getUndoManager());
    }
    @Override
    public emo.wp.control.UndoManager getUndoManager() {
        if (undoManager == null) {
            undoManager = new emo.wp.control.UndoManager();
        }
        return undoManager;
    }
    /** The document's text as the view shows it, a paragraph ending in a line break. */
    private String text() {
        StringBuilder text = new StringBuilder();
        for (java.util.List<Object[]> runs : paragraphs()) {
            if (runs.isEmpty() || !(runs.get(0)[0] instanceof org.apache.poi.xwpf.usermodel.XWPFTable)) {
                runs.forEach(run -> text.append(run[0]));
                text.append('\n');
            }
        }
        return text.toString();
    }
    /**
     * Adds a rectangle ({1, 1}) at the caret, a quarter of the text's width wide and three quarters
     * of that high, filled blue with a dark blue outline, or a text box ({8, 0}, Insert → Text box)
     * as large, white with a black outline; other kinds are not drawn, so none is added.
     */
    @Override
    protected void insertShape(int group, int shape) {
        boolean box = group == 8 && shape == 0;
        if (group == 1 && shape == 1 || box) {
            float[] page = getPageSetup();
            float width = (page[0] - page[4] - page[5]) / 4;
            document.insertRectangle(getCaret().getDot(), width, width * 3 / 4, box ? "#FFFFFF" : "#4472C4", box ? "#000000" : "#2F528F", box);
            relayout();
        }
    }
    @Override
    public void startViewEvent() {
        relayout();
    }
    /** Copies of the document's body and of its headers' and footers' XML (by its XWPFDocument and their parts) as the last edit left them, {@link #relayout}. */
    private java.util.Map<Object, org.apache.xmlbeans.XmlObject> laidOut = new java.util.HashMap<>();
    /** Their XML's text, which relayout compares the document's with (null before the first copy and while one is put back), and the caret's offset after that edit or a tap since. */
    private String laidOutText;
    private long laidOutDot;
    /** Whether relayout recorded the last change to the document, which {@link #edited} then records no second time. */
    private boolean recorded;
    /**
     * Lays the document out again after a change to its model, and draws it. Where the body, a header
     * or a footer changed since the last edit ({@link #laidOut}), the change is one edit the undo button
     * takes back (restore: their copies from before, the caret where it was) and redo makes again.
     */
    public void relayout() {
        // the copies of DrawingML text boxes' paragraphs changed since last written, into the file
        copies.forEach((copy, paragraph) -> {
            String xml = copy.xmlText();
            if (!xml.equals(paragraph[1])) {
                ((org.apache.xmlbeans.XmlObject) paragraph[0]).set(copy);
                paragraph[1] = xml;
            }
        });
        Object model = document.getSysSheet().getBinder().getSource();
        if (model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument) {
            java.util.Map<Object, org.apache.xmlbeans.XmlObject> parts = new java.util.LinkedHashMap<>();
            parts.put(model, ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getDocument().getBody());
            ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getRelations().stream().filter(org.apache.poi.xwpf.usermodel.XWPFHeaderFooter.class::isInstance)
                    .forEach(part -> parts.put(part, ((org.apache.poi.xwpf.usermodel.XWPFHeaderFooter) part)._getHdrFtr()));
            StringBuilder text = new StringBuilder();
            parts.values().forEach(xml -> text.append(xml.xmlText()));
            if (!text.toString().equals(laidOutText)) {
                java.util.Map<Object, org.apache.xmlbeans.XmlObject> before = laidOut, after = parts;
                // copied apart: a copy beside a part POI made anew (a header, its root a fragment) would leave its elements no owner document for DOM edits
                after.replaceAll((part, xml) -> xml.copy(new org.apache.xmlbeans.XmlOptions().setCopyUseNewSynchronizationDomain(true)));
                long from = laidOutDot, to = getCaret().getDot();
                if (laidOutText != null) {
                    getUndoManager().addEdit(() -> restore(before, from), () -> restore(after, to));
                    emo.main.MainApp.getInstance().updateUndo(getUndoManager());
                    recorded = true;
                }
                laidOut = after;
                laidOutText = text.toString();
            }
            laidOutDot = getCaret().getDot();
        }
        lines = null;
        invalidate();
        if (onLayout != null) {
            // the revision balloons follow the layout at once
            getPageCount();
        }
    }
    @Override
    public emo.wp.control.WordActionManager getActionManager() {
        if (actionManager == null) {
            actionManager = new emo.wp.control.WordActionManager();
        }
        return actionManager;
    }
    @Override
    public long getSelectionStart() {
        return Math.min(getCaret().getDot(), getCaret().getMark());
    }
    @Override
    public long getSelectionEnd() {
        return Math.max(getCaret().getDot(), getCaret().getMark());
    }
    /** Where the text is in the document's text, matching case or not, as a whole word or anywhere: the start of each place, in order. */
    public java.util.List<Long> find(String what, boolean matchCase, boolean wholeWord) {
        String text = text();
        java.util.List<Long> starts = new java.util.ArrayList<>();
        for (int i = 0; !what.isEmpty() && i + what.length() <= text.length(); i++) {
            int end = i + what.length();
            if (text.regionMatches(!matchCase, i, what, 0, what.length()) && (!wholeWord
                    || (i == 0 || !Character.isLetterOrDigit(text.charAt(i - 1))) && (end == text.length() || !Character.isLetterOrDigit(text.charAt(end))))) {
                starts.add((long) i);
                i = end - 1;
            }
        }
        return starts;
    }
    public void clearFindHighlight() {
        findMarks.clear();
        invalidate();
    }
    /** The find marks' highlighter: the window's find bar, closed, takes the marks away (clearFindHighlight). */
    @Override
    public emo.wp.funcs.find.FindAllHighlighter getHighlighter() {
        return new emo.wp.funcs.find.FindAllHighlighter();
    }
    public void dispose() {
    }
    public void fireUndoableEditUpdate(java.lang.String name) {
    }
    public void fitScreenSize() {
    }
    public int getComponentType() {
        return 0;
    }
    public java.lang.Object getHightColor() {
        return hightColor;
    }
    public java.lang.Object getInputAttributes() {
        return null;
    }
    /** Tells of the view's scrolling (the revision balloons scroll along). */
    public emo.wp.control.MouseManager getMouseManager() {
        return mouseManager;
    }
    private final emo.wp.control.MouseManager mouseManager = new emo.wp.control.MouseManager();
    private emo.wp.control.WordProcessor wordProcessor;
    /** Told after each layout of the pages. */
    private emo.wp.view.DocumentView.OnLayoutListener onLayout;
    public void setOnLayoutListener(emo.wp.view.DocumentView.OnLayoutListener onLayout) {
        this.onLayout = onLayout;
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mouseManager.scrolled(l - oldl, t - oldt);
    }
    /** The view's pages under their document view. */
    @Override
    public emo.wp.control.WordUI getUI() {
        return new emo.wp.control.WordUI(this);
    }
    /** The tracked insertions (w:ins) that start on the page at the index, with their offsets and top. */
    public java.util.List<emo.wp.view.RevisionView> revisions(int index) {
        java.util.List<emo.wp.view.RevisionView> found = new java.util.ArrayList<>();
        Object model = document.getSysSheet().getBinder().getSource();
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return found;
        }
        long offset = 0;
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getParagraphs()) {
            long start = -1;
            for (org.apache.poi.xwpf.usermodel.XWPFRun r : p.getRuns()) {
                boolean inserted = emo.doc.io.load.LoadParams.inserted(r);
                if (inserted && start < 0) {
                    start = offset;
                } else if (!inserted && start >= 0) {
                    revision(found, index, start, offset);
                    start = -1;
                }
                offset += r.text().length();
            }
            if (start >= 0) {
                revision(found, index, start, offset);
            }
            offset++;
        }
        return found;
    }
    private void revision(java.util.List<emo.wp.view.RevisionView> found, int index, long start, long end) {
        Line line = lineAt(start);
        if (line != null && line.page == index) {
            found.add(new emo.wp.view.RevisionView(start, end, Math.round((line.baseline - line.size) * emo.commonkit.DimensionUtil.density)));
        }
    }
    /** The part that typing edits (625, "editArea"): 1 the header, 2 the footer, null the body. */
    private Integer editArea;
    public java.lang.Object getProperty(java.lang.String key) {
        return "editArea".equals(key) ? editArea : null;
    }
    /** Lets typing edit the header (1) or footer (2) of the pages at the end of its text, or the body (0). */
    public void editHeaderFooter(int area) {
        editArea = area == 1 || area == 2 ? area : null;
        invalidate();
    }
    /**
     * Draws the header's and footer's paragraphs on the page whose top left corner is at left, top
     * (a paragraph a line, in its first run's size, bold and colour, at its alignment): the header
     * its distance from the page's top, the footer from its bottom (the section's w:pgMar, half an
     * inch where it has none). While one is edited, a grey line marks the body's edge and the caret
     * ends its text.
     */
    private void drawHeaderFooter(android.graphics.Canvas canvas, float left, float top) {
        float[] page = getPageSetup();
        Object model = document.getSysSheet().getBinder().getSource();
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr sect = model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument
                ? ((org.apache.poi.xwpf.usermodel.XWPFDocument) model).getDocument().getBody().getSectPr() : null;
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar mar = sect == null ? null : sect.getPgMar();
        for (boolean header : new boolean[] {true, false}) {
            org.apache.poi.xwpf.usermodel.XWPFHeaderFooter part = document.headerFooter(header, false);
            java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = part == null ? java.util.Collections.emptyList() : part.getParagraphs();
            Object distance = mar == null ? null : header ? mar.getHeader() : mar.getFooter();
            float y = distance == null ? 36 : points(org.apache.poi.ooxml.util.POIXMLUnits.parseLength(header ? mar.xgetHeader() : mar.xgetFooter()));
            y = header ? top + y : top + page[1] - y - paragraphs.size() * 11 * 1.2f;
            android.graphics.Paint paint = null;
            float x = left + page[4];
            for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : paragraphs) {
                org.apache.poi.xwpf.usermodel.XWPFRun run = p.getRuns().isEmpty() ? null : p.getRuns().get(0);
                String color = run == null ? null : run.getColor();
                paint = paint(run == null || run.getFontSizeAsDouble() == null ? 11 : run.getFontSizeAsDouble(), run != null && run.isBold(), run != null && run.isItalic(),
                        color == null || !color.matches("[0-9A-Fa-f]{6}") ? android.graphics.Color.BLACK : 0xff000000 | Integer.parseInt(color, 16));
                String text = p.getText();
                float room = page[0] - page[4] - page[5] - paint.measureText(text);
                x = left + page[4] + (p.getAlignment() == org.apache.poi.xwpf.usermodel.ParagraphAlignment.CENTER ? room / 2
                        : p.getAlignment() == org.apache.poi.xwpf.usermodel.ParagraphAlignment.RIGHT ? room : 0) + paint.measureText(text);
                y += paint.getTextSize();
                if (!text.isEmpty()) {
                    canvas.drawText(text, x - paint.measureText(text), y, paint);
                }
                y += paint.getTextSize() * 0.2f;
            }
            if (editArea != null && editArea == (header ? 1 : 2)) {
                android.graphics.Paint edge = new android.graphics.Paint();
                edge.setColor(android.graphics.Color.GRAY);
                float at = header ? top + page[2] : top + page[1] - page[3];
                canvas.drawLine(left, at, left + page[0], at, edge);
                edge.setColor(android.graphics.Color.BLACK);
                float size = paint == null ? 11 : paint.getTextSize();
                float bottom = paint == null ? (header ? y + size : y + size * 1.2f) : y - size * 0.2f;
                canvas.drawRect(x, bottom - size, x + 1, bottom + size * 0.2f, edge);
            }
        }
    }
    public android.graphics.PointF getScalePointCenter() {
        return null;
    }
    /** The desk's scroll bars over the pages as drawn at the zoom. */
    public java.lang.Object getScrollInterface() {
        return new emo.main.ViewScroll(this, horizontal -> Math.round(emo.commonkit.DimensionUtil.density * zoom
                * (horizontal ? getPageSetup()[0] : GAP + getPageCount() * (getPageSetup()[1] + GAP))));
    }
    public int getScrollXRange() {
        return Math.max(0, Math.round(getPageSetup()[0] * emo.commonkit.DimensionUtil.density * zoom) - getWidth());
    }
    /** The selected text, a paragraph's end as a line break; empty where nothing is selected. */
    public java.lang.Object getSelectedText() {
        return document == null ? null : text().substring((int) getSelectionStart(), (int) getSelectionEnd());
    }
    public long[] getSelectionArray2() {
        return null;
    }
    public emo.wp.control.StatusControl getStatusControl() {
        return null;
    }
    public emo.wp.control.TableManager getTableManager() {
        return null;
    }
    /** The text of the length from the offset, as the view shows it. */
    public java.lang.String getText(long offset, long length) {
        String text = text();
        return text.substring((int) Math.min(offset, text.length()), (int) Math.min(offset + length, text.length()));
    }
    public java.lang.Object getUnderlineType() {
        return null;
    }
    public java.lang.Object getViewPageSpace() {
        return null;
    }
    public emo.wp.control.ViewState getViewState() {
        return null;
    }
    /** The view switched to (576): 0 the pages, 2 a header or footer, 28 full screen reading. */
    public int getViewType() {
        return viewType;
    }
    public int getViewTypeForZoom() {
        return 0;
    }
    public int getWordHeight() {
        return 0;
    }
    public emo.wp.control.WordProcessor getWordProcessor() {
        return wordProcessor;
    }
    public int getWordWidth() {
        return 0;
    }
    public java.lang.Object getWriteFlag() {
        return writeFlag;
    }
    public void hideSoftInput() {
    }
    /** Shows the keyboard for the view (a tap in the text, the Keyboard quick option's 566). */
    @Override
    public void showSoftInput() {
        ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .showSoftInput(this, 0);
    }
    /** Marks the text from the one offset to the other as found. */
    public void highlightRange(long start, long end) {
        findMarks.add(new long[] {start, end});
        invalidate();
    }
    public void initView() {
    }
    public boolean isHorizontalScrollLocked() {
        return false;
    }
    public void repaint() {
    }
    public void resetScoll() {
    }
    public void select(long start, long end) {
        getCaret().setDot(start);
        getCaret().moveDot(end);
        invalidate();
    }
    public void setAdjustVisible(boolean visible) {
    }
    public void setCtrlYEditType(int type) {
    }
    public void setEditable(boolean canEdit) {
        editable = canEdit;
        setFocusableInTouchMode(canEdit);
        invalidate();
    }
    public void setFitWidth(boolean fit) {
    }
    public void setForceScroll(boolean force) {
    }
    public void setHFEditing(boolean editing) {
    }
    public void setHightColor(java.lang.Integer color) {
        hightColor = color;
    }
    public void setInputEnabled(boolean enabled) {
    }
    public void setInputMode(int mode) {
    }
    public void setIsFindSearch(boolean searching) {
        findSearch = searching;
        invalidate();
    }
    public void setMutilPointZoom(boolean enabled) {
    }
    public void setOnlyRead(boolean readOnly) {
    }
    public void setScalePointCenter(java.lang.Object center) {
    }
    public void setScaling(boolean scaling) {
    }
    public void setUnderlineType(java.lang.Integer type) {
    }
    public void setViewBackground(com.android.b.a.g color) {
    }
    public void setViewSize(int width, int height, int a2, int a3) {
    }
    public void setWordProcessor(emo.wp.control.WordProcessor processor) {
        wordProcessor = processor;
    }
    public void setWriteFlag(java.lang.Object flag) {
        writeFlag = flag;
    }
    public void smoothScrollBy(int dx, int dy) {
    }
    public void stopViewEvent() {
    }
    private int viewType;
    public void switchView(java.lang.Object type) {
        viewType = (Integer) type;
    }
    public void updateScroll() {
    }
    public void viewToModel(int x, int y) {
    }
}
