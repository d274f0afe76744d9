package emo.doc.io.load;

/** Document engine stand-in: only the members the app calls; see README. */
public class LoadParams extends emo.wp.model.WPDocument {
    public LoadParams() {
        super();
    }
    public LoadParams(emo.doors.PropertySet sheet) {
        super(sheet);
    }
    public void dispose() {
    }
    public emo.doors.PropertySet getAuxSheet() {
        return getSysSheet();
    }
    /** Handler 22 is the one of tracked changes. */
    public static java.lang.Object getHandler(int id) {
        return id == 22 ? new emo.wp.funcs.track.TrackHandler() : null;
    }
    /** How tracked changes show: 0 marked, 1 as if accepted. */
    private int revisionViewMode;

    public int getRevisionViewMode() {
        return revisionViewMode;
    }
    /**
     * Inserts the text at the offset into the run there, in POI's model (paragraphs of .docx; a
     * paragraph ends in one offset); a line break ends the paragraph there.
     */
    public void insertString(long offset, java.lang.String str, java.lang.Object attrs, boolean a3) {
        String[] parts = str.split("\n", -1);
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (i > 0) {
                breakParagraph(offset++);
            }
            Object[] at = locate(offset, false);
            if (at != null && !part.isEmpty() && isTrackRevisions() && (!reviewer().equals(author((org.apache.poi.xwpf.usermodel.XWPFRun) at[1]))
                    || deleted((org.apache.poi.xwpf.usermodel.XWPFRun) at[1]))) {
                insertTracked(offset, part);
            } else if (at != null && !part.isEmpty()) {
                org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) at[0];
                org.apache.poi.xwpf.usermodel.XWPFRun run = at[1] != null ? (org.apache.poi.xwpf.usermodel.XWPFRun) at[1] : p.createRun();
                String text = run.text();
                int in = (Integer) at[2];
                setText(run, text.substring(0, in) + part + text.substring(in));
                getSysSheet().setModified(true);
            }
            offset += part.length();
        }
    }
    /** Whether the run is in an insertion tracked (w:ins). */
    public static boolean inserted(org.apache.poi.xwpf.usermodel.XWPFRun run) {
        return author(run) != null;
    }
    /** Whether the run is in a deletion tracked (w:del). */
    public static boolean deleted(org.apache.poi.xwpf.usermodel.XWPFRun run) {
        for (org.w3c.dom.Node node = run.getCTR().getDomNode().getParentNode(); node != null && !"p".equals(node.getLocalName()); node = node.getParentNode()) {
            if ("del".equals(node.getLocalName())) {
                return true;
            }
        }
        return false;
    }
    /** The author of the insertion tracked (w:ins) that holds the run ("" for none named), or null when none holds it. */
    private static String author(org.apache.poi.xwpf.usermodel.XWPFRun run) {
        if (run == null) {
            return null;
        }
        org.apache.xmlbeans.XmlCursor cursor = run.getCTR().newCursor();
        boolean ins = cursor.toParent() && "ins".equals(cursor.getName().getLocalPart());
        String author = ins ? ((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange) cursor.getObject()).getAuthor() : null;
        cursor.dispose();
        return ins && author == null ? "" : author;
    }
    /** The reviewer's name (DoorsConfig.getDefaultFormat), whose insertions typed text goes into. */
    private static String reviewer() {
        Object author = emo.doors.common.DoorsConfig.getDefaultFormat();
        return author == null ? "" : author.toString();
    }
    /** Puts the text at the offset in a new run of the format there, in an insertion (w:ins) of the user's name, now. */
    private void insertTracked(long offset, String text) {
        Object[] at = split(offset);
        org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) at[0];
        org.apache.poi.xwpf.usermodel.XWPFRun run = (org.apache.poi.xwpf.usermodel.XWPFRun) at[1];
        int pos = run == null ? 0 : p.getRuns().indexOf(run) + ((Integer) at[2] > 0 ? 1 : 0);
        // the insertion goes before the run after the offset (before what holds it in the paragraph), or at the paragraph's end
        org.apache.xmlbeans.XmlCursor cursor;
        if (pos < p.getRuns().size()) {
            cursor = p.getRuns().get(pos).getCTR().newCursor();
            org.apache.xmlbeans.XmlCursor up = cursor.newCursor();
            while (up.toParent() && up.getObject() != p.getCTP()) {
                cursor.toCursor(up);
            }
            up.dispose();
        } else {
            cursor = p.getCTP().newCursor();
            cursor.toEndToken();
        }
        cursor.beginElement("ins", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        cursor.toParent();
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange ins = (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange) cursor.getObject();
        cursor.dispose();
        ins.setId(revisionId());
        ins.setAuthor(reviewer());
        ins.setDate(java.util.Calendar.getInstance());
        org.apache.poi.xwpf.usermodel.XWPFRun added = new org.apache.poi.xwpf.usermodel.XWPFRun(ins.addNewR(), p);
        if (run != null && run.getCTR().isSetRPr()) {
            added.getCTR().setRPr((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr) run.getCTR().getRPr().copy());
        }
        added.setText(text, 0);
        // POI's paragraph lists the runs it read, and adds none inside an insertion: the run goes into its lists
        try {
            java.lang.reflect.Field runs = org.apache.poi.xwpf.usermodel.XWPFParagraph.class.getDeclaredField("runs");
            java.lang.reflect.Field iruns = org.apache.poi.xwpf.usermodel.XWPFParagraph.class.getDeclaredField("iruns");
            runs.setAccessible(true);
            iruns.setAccessible(true);
            java.util.List<Object> list = (java.util.List<Object>) iruns.get(p);
            list.add(pos == 0 ? 0 : list.indexOf(p.getRuns().get(pos - 1)) + 1, added);
            ((java.util.List<Object>) runs.get(p)).add(pos, added);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getSysSheet().setModified(true);
    }
    /** The namespace of WordprocessingML. */
    private static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    /** A w:id for a new tracked change: one above the highest of the document's insertions and deletions. */
    private java.math.BigInteger revisionId() {
        java.math.BigInteger id = java.math.BigInteger.ZERO;
        org.w3c.dom.Element body = (org.w3c.dom.Element) document().getDocument().getDomNode();
        for (String kind : new String[] {"ins", "del"}) {
            for (org.w3c.dom.Element mark : elements(body, kind)) {
                String value = mark.getAttributeNS(W, "id");
                id = value.matches("\\d+") ? id.max(new java.math.BigInteger(value).add(java.math.BigInteger.ONE)) : id;
            }
        }
        return id;
    }
    /** The element's descendants of the WordprocessingML name, in document order. */
    private static java.util.List<org.w3c.dom.Element> elements(org.w3c.dom.Element in, String name) {
        org.w3c.dom.NodeList found = in.getElementsByTagNameNS(W, name);
        java.util.List<org.w3c.dom.Element> elements = new java.util.ArrayList<>();
        for (int i = 0; i < found.getLength(); i++) {
            elements.add((org.w3c.dom.Element) found.item(i));
        }
        return elements;
    }
    /**
     * Takes every tracked change of the body's paragraphs and its tables' cells into the text
     * (accept) or out of it, in POI's model: accepted, an insertion's (w:ins) runs become plain text
     * and a deletion (w:del) goes with its text; refused, an insertion goes and a deletion's runs
     * become plain text again (w:delText to w:t). A paragraph mark's change mark is dropped either way.
     */
    public void acceptRevisions(boolean accept) {
        if (document() == null) {
            return;
        }
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = new java.util.ArrayList<>(document().getParagraphs());
        for (org.apache.poi.xwpf.usermodel.XWPFTable table : document().getTables()) {
            table.getRows().forEach(row -> row.getTableCells().forEach(cell -> paragraphs.addAll(cell.getParagraphs())));
        }
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : paragraphs) {
            org.w3c.dom.Element paragraph = (org.w3c.dom.Element) p.getCTP().getDomNode();
            boolean changed = false;
            // the insertions first: one refused takes a deletion inside it along
            for (String kind : new String[] {"ins", "del"}) {
                for (org.w3c.dom.Element mark : elements(paragraph, kind)) {
                    org.w3c.dom.Node parent = mark.getParentNode();
                    if (!within(mark, paragraph)) {
                        continue;
                    }
                    changed = true;
                    if (accept != "ins".equals(kind) || "rPr".equals(parent.getLocalName())) {
                        parent.removeChild(mark);
                        continue;
                    }
                    for (org.w3c.dom.Element deleted : elements(mark, "delText")) {
                        rename(deleted, "w:t");
                    }
                    while (mark.getFirstChild() != null) {
                        parent.insertBefore(mark.getFirstChild(), mark);
                    }
                    parent.removeChild(mark);
                }
            }
            if (changed) {
                reread(p);
            }
        }
        getSysSheet().setModified(true);
    }
    /** Whether the node is inside the element (not taken out of it). */
    public static boolean within(org.w3c.dom.Node node, org.w3c.dom.Element in) {
        while (node != null && node != in) {
            node = node.getParentNode();
        }
        return node == in;
    }
    /** Lists the paragraph's runs again from its XML as POI reads them (its lists hold the runs it read when it read the paragraph). */
    public static void reread(org.apache.poi.xwpf.usermodel.XWPFParagraph p) {
        try {
            for (String name : new String[] {"runs", "iruns"}) {
                java.lang.reflect.Field list = org.apache.poi.xwpf.usermodel.XWPFParagraph.class.getDeclaredField(name);
                list.setAccessible(true);
                ((java.util.List<?>) list.get(p)).clear();
            }
            java.lang.reflect.Method read = org.apache.poi.xwpf.usermodel.XWPFParagraph.class.getDeclaredMethod("buildRunsInOrderFromXml", org.apache.xmlbeans.XmlObject.class);
            read.setAccessible(true);
            read.invoke(p, p.getCTP());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * The document's header (true) or footer for every page (its section's default one), made with an
     * empty paragraph where it is missing and make asks for it; or null.
     */
    public org.apache.poi.xwpf.usermodel.XWPFHeaderFooter headerFooter(boolean header, boolean make) {
        if (document() == null) {
            return null;
        }
        org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy policy = document().getHeaderFooterPolicy();
        if (policy == null && make) {
            policy = document().createHeaderFooterPolicy();
        }
        org.apache.poi.xwpf.usermodel.XWPFHeaderFooter part = policy == null ? null : header ? policy.getDefaultHeader() : policy.getDefaultFooter();
        if (part == null && make) {
            part = header ? policy.createHeader(org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy.DEFAULT)
                    : policy.createFooter(org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy.DEFAULT);
        }
        if (part != null && make && part.getParagraphs().isEmpty()) {
            part.createParagraph();
        }
        return part;
    }
    /** Puts the text at the end of the header's (true) or footer's text, in POI's model, the part made where missing ({@link #append}). */
    public void insertHeaderFooter(boolean header, String text) {
        org.apache.poi.xwpf.usermodel.XWPFHeaderFooter part = headerFooter(header, true);
        if (part != null) {
            append(part.getParagraphs(), part::createParagraph, text);
        }
    }
    /**
     * Puts the text at the end of the last of the paragraphs (a header's, a footer's, a text box's),
     * in POI's model; a line break starts a new paragraph, which next makes after the last.
     */
    public void append(java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs,
            java.util.function.Supplier<org.apache.poi.xwpf.usermodel.XWPFParagraph> next, String text) {
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            org.apache.poi.xwpf.usermodel.XWPFParagraph p = i == 0 ? paragraphs.get(paragraphs.size() - 1) : next.get();
            if (!lines[i].isEmpty()) {
                org.apache.poi.xwpf.usermodel.XWPFRun run = p.getRuns().isEmpty() ? p.createRun() : p.getRuns().get(p.getRuns().size() - 1);
                setText(run, run.text() + lines[i]);
            }
        }
        getSysSheet().setModified(true);
    }
    /** Removes the last character of the header's (true) or footer's text, in POI's model ({@link #removeLast}). */
    public void removeHeaderFooter(boolean header) {
        org.apache.poi.xwpf.usermodel.XWPFHeaderFooter part = headerFooter(header, false);
        if (part != null) {
            removeLast(part.getParagraphs(), part::removeParagraph);
        }
    }
    /** Removes the last character of the paragraphs' text, in POI's model; an empty last paragraph goes instead (remove takes it), where it is not the only one. */
    public void removeLast(java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs,
            java.util.function.Consumer<org.apache.poi.xwpf.usermodel.XWPFParagraph> remove) {
        org.apache.poi.xwpf.usermodel.XWPFParagraph last = paragraphs.isEmpty() ? null : paragraphs.get(paragraphs.size() - 1);
        if (last == null) {
            return;
        }
        for (int i = last.getRuns().size() - 1; i >= 0; i--) {
            String text = last.getRuns().get(i).text();
            if (!text.isEmpty()) {
                setText(last.getRuns().get(i), text.substring(0, text.length() - 1));
                getSysSheet().setModified(true);
                return;
            }
        }
        if (paragraphs.size() > 1) {
            remove.accept(last);
            getSysSheet().setModified(true);
        }
    }
    /** Inserts an empty table of the rows and columns after the paragraph of the offset; returns it. */
    public org.apache.poi.xwpf.usermodel.XWPFTable insertTable(long offset, int rows, int columns) {
        Object[] at = locate(offset, false);
        if (at == null) {
            return null;
        }
        org.apache.poi.xwpf.usermodel.XWPFTable table;
        org.apache.xmlbeans.XmlCursor cursor = ((org.apache.poi.xwpf.usermodel.XWPFParagraph) at[0]).getCTP().newCursor();
        if (cursor.toNextSibling()) {
            table = document().insertNewTbl(cursor);
            for (int i = 1; i < columns; i++) {
                table.getRow(0).addNewTableCell();
            }
            for (int i = 1; i < rows; i++) {
                table.createRow();
            }
        } else {
            table = document().createTable(rows, columns);
        }
        cursor.dispose();
        getSysSheet().setModified(true);
        return table;
    }
    /** Puts the picture of the file (PNG or JPEG) in a new run at the offset, in POI's model, at the size in points. */
    public void insertPicture(long offset, String path, double width, double height) throws java.io.IOException, org.apache.poi.openxml4j.exceptions.InvalidFormatException {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> runs = getRuns(offset, offset);
        if (runs.isEmpty()) {
            return;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            runs.get(0).addPicture(in, path.toLowerCase().endsWith(".png") ? org.apache.poi.xwpf.usermodel.Document.PICTURE_TYPE_PNG
                    : org.apache.poi.xwpf.usermodel.Document.PICTURE_TYPE_JPEG, new java.io.File(path).getName(),
                    org.apache.poi.util.Units.toEMU(width), org.apache.poi.util.Units.toEMU(height));
        }
        getSysSheet().setModified(true);
    }
    /** Puts a new chart part (of no data yet) in the run at the offset, in POI's model, at the size in points; the chart, or null. */
    public org.apache.poi.xwpf.usermodel.XWPFChart insertChart(long offset, double width, double height) throws java.io.IOException, org.apache.poi.openxml4j.exceptions.InvalidFormatException {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> runs = getRuns(offset, offset);
        if (runs.isEmpty()) {
            return null;
        }
        getSysSheet().setModified(true);
        return document().createChart(runs.get(0), org.apache.poi.util.Units.toEMU(width), org.apache.poi.util.Units.toEMU(height));
    }
    /**
     * Puts a rectangle (a VML rect in a w:pict, written with a cursor into the run's XML) in the run
     * at the offset, in POI's model: its width and height in points, fill and line colours as #RRGGBB;
     * a text box holds a v:textbox of one empty paragraph.
     */
    public void insertRectangle(long offset, double width, double height, String fill, String line, boolean textBox) {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> runs = getRuns(offset, offset);
        if (runs.isEmpty()) {
            return;
        }
        try (org.apache.xmlbeans.XmlCursor cursor = runs.get(0).getCTR().newCursor()) {
            cursor.toEndToken();
            cursor.beginElement(new javax.xml.namespace.QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pict", "w"));
            cursor.beginElement(new javax.xml.namespace.QName("urn:schemas-microsoft-com:vml", "rect", "v"));
            cursor.insertAttributeWithValue("style", "width:" + width + "pt;height:" + height + "pt");
            cursor.insertAttributeWithValue("fillcolor", fill);
            cursor.insertAttributeWithValue("strokecolor", line);
            if (textBox) {
                cursor.beginElement(new javax.xml.namespace.QName("urn:schemas-microsoft-com:vml", "textbox", "v"));
                cursor.beginElement(new javax.xml.namespace.QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "txbxContent", "w"));
                cursor.beginElement(new javax.xml.namespace.QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "p", "w"));
            }
        }
        getSysSheet().setModified(true);
    }
    /**
     * Puts a line through the points (a VML polyline in a w:pict, as insertRectangle writes a rect)
     * in a new run at the document's start, in POI's model: its points as "x,y" pairs in points from
     * the first page's top left corner, its line colour as #RRGGBB and its weight in points; returns the run.
     */
    public org.apache.poi.xwpf.usermodel.XWPFRun insertPolyline(String points, String line, double weight) {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> runs = getRuns(0, 0);
        if (runs.isEmpty()) {
            return null;
        }
        try (org.apache.xmlbeans.XmlCursor cursor = runs.get(0).getCTR().newCursor()) {
            cursor.toEndToken();
            cursor.beginElement(new javax.xml.namespace.QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pict", "w"));
            cursor.beginElement(new javax.xml.namespace.QName("urn:schemas-microsoft-com:vml", "polyline", "v"));
            cursor.insertAttributeWithValue("style", "position:absolute;mso-position-horizontal-relative:page;mso-position-vertical-relative:page");
            cursor.insertAttributeWithValue("points", points);
            cursor.insertAttributeWithValue("strokecolor", line);
            cursor.insertAttributeWithValue("strokeweight", weight + "pt");
            cursor.insertAttributeWithValue("filled", "f");
        }
        return runs.get(0);
    }
    /** The paragraphs from the one of the start offset to the one of the end offset. */
    public java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> getParagraphs(long start, long end) {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> paragraphs = new java.util.ArrayList<>();
        Object[] first = locate(start, false);
        Object[] last = locate(end, false);
        if (first == null || last == null) {
            return paragraphs;
        }
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFParagraph> all = document().getParagraphs();
        paragraphs.addAll(all.subList(all.indexOf(first[0]), all.indexOf(last[0]) + 1));
        return paragraphs;
    }
    /** Puts a link of the text to the address (an external relationship) in place of the text from start to end, in POI's model: blue, underlined. */
    public void insertHyperlink(long start, long end, String text, String address) {
        remove(start, end - start);
        Object[] at = split(start);
        if (at == null) {
            return;
        }
        org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) at[0];
        int pos = at[1] == null ? 0 : p.getRuns().indexOf(at[1]) + ((Integer) at[2] > 0 ? 1 : 0);
        org.apache.poi.xwpf.usermodel.XWPFHyperlinkRun link = p.insertNewHyperlinkRun(pos, address);
        link.setText(text);
        link.setColor("0000FF");
        link.setUnderline(org.apache.poi.xwpf.usermodel.UnderlinePatterns.SINGLE);
        getSysSheet().setModified(true);
    }
    /** Ends the paragraph at the offset: what is before it goes into a new paragraph of the same format before. */
    private void breakParagraph(long offset) {
        Object[] at = split(offset);
        if (at == null) {
            return;
        }
        org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) at[0];
        org.apache.xmlbeans.XmlCursor cursor = p.getCTP().newCursor();
        org.apache.poi.xwpf.usermodel.XWPFParagraph head = p.getDocument().insertNewParagraph(cursor);
        cursor.dispose();
        if (p.getCTP().isSetPPr()) {
            head.getCTP().setPPr((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr) p.getCTP().getPPr().copy());
        }
        int count = at[1] == null ? 0 : p.getRuns().indexOf(at[1]) + ((Integer) at[2] > 0 ? 1 : 0);
        for (int i = 0; i < count; i++) {
            head.createRun().getCTR().set(p.getRuns().get(0).getCTR());
            p.removeRun(0);
        }
        getSysSheet().setModified(true);
    }
    /**
     * Removes the text from the offset on, joining a paragraph with the next where its end is
     * removed. While changes are tracked, the text stays as the reviewer's deletion (deleteTracked;
     * text deleted before stays as it is), but for the reviewer's own insertions, which go.
     */
    public void remove(long offset, long length) {
        for (long i = offset + length - 1; i >= offset; i--) {
            Object[] at = locate(i, true);
            if (at == null) {
                continue;
            }
            org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) at[0];
            org.apache.poi.xwpf.usermodel.XWPFRun holder = (org.apache.poi.xwpf.usermodel.XWPFRun) at[1];
            if (isTrackRevisions() && holder != null && (deleted(holder) || !reviewer().equals(author(holder)))) {
                // the run's characters in the text removed, at once
                int from = (int) Math.max(0, (Integer) at[2] - (i - offset));
                if (!deleted(holder)) {
                    deleteTracked(p, holder, from, (Integer) at[2] + 1);
                }
                i -= (Integer) at[2] - from;
                continue;
            }
            if (at[1] != null) {
                String text = ((org.apache.poi.xwpf.usermodel.XWPFRun) at[1]).text();
                int in = (Integer) at[2];
                setText((org.apache.poi.xwpf.usermodel.XWPFRun) at[1], text.substring(0, in) + text.substring(in + 1));
            } else {
                org.apache.poi.xwpf.usermodel.XWPFDocument doc = p.getDocument();
                int pos = doc.getPosOfParagraph(p);
                if (pos + 1 < doc.getBodyElements().size() && doc.getBodyElements().get(pos + 1) instanceof org.apache.poi.xwpf.usermodel.XWPFParagraph) {
                    for (org.apache.poi.xwpf.usermodel.XWPFRun run : ((org.apache.poi.xwpf.usermodel.XWPFParagraph) doc.getBodyElements().get(pos + 1)).getRuns()) {
                        p.createRun().getCTR().set(run.getCTR());
                    }
                    doc.removeBodyElement(pos + 1);
                }
            }
        }
        getSysSheet().setModified(true);
    }
    /**
     * The runs of the text from start to end, split from their neighbours where the text starts or
     * ends inside them; for no text, a new empty run at the offset with the formatting there, which
     * takes the text typed next.
     */
    public java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> getRuns(long start, long end) {
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> runs = new java.util.ArrayList<>();
        split(end);
        Object[] at = split(start);
        if (at == null) {
            return runs;
        }
        getSysSheet().setModified(true);
        if (start == end) {
            org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) at[0];
            org.apache.poi.xwpf.usermodel.XWPFRun run = (org.apache.poi.xwpf.usermodel.XWPFRun) at[1];
            // after the run where the offset is past its start or it is empty (one made here before, whose formatting the new one adds to)
            boolean after = run != null && ((Integer) at[2] > 0 || run.text().isEmpty());
            org.apache.poi.xwpf.usermodel.XWPFRun added = p.insertNewRun(run == null ? 0 : p.getRuns().indexOf(run) + (after ? 1 : 0));
            if (added == null) {
                // POI puts no run before one inside two change marks (w:del around w:ins): the new one goes right beside the run, at the offset
                org.w3c.dom.Node r = run.getCTR().getDomNode();
                org.w3c.dom.Node fresh = r.getParentNode().insertBefore(r.getOwnerDocument().createElementNS(W, "w:r"), after ? r.getNextSibling() : r);
                reread(p);
                added = p.getRuns().stream().filter(each -> each.getCTR().getDomNode() == fresh).findFirst().get();
            }
            if (run != null && run.getCTR().isSetRPr()) {
                added.getCTR().setRPr((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr) run.getCTR().getRPr().copy());
            }
            runs.add(added);
            return runs;
        }
        long offset = 0;
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : document().getParagraphs()) {
            for (org.apache.poi.xwpf.usermodel.XWPFRun run : p.getRuns()) {
                int length = run.text().length();
                if (length > 0 && offset >= start && offset + length <= end) {
                    runs.add(run);
                }
                offset += length;
            }
            offset++;
        }
        return runs;
    }
    /** Splits the run where the offset falls inside it; returns where the offset is, as locate does. */
    private Object[] split(long offset) {
        Object[] at = locate(offset, false);
        if (at != null && at[1] != null) {
            org.apache.poi.xwpf.usermodel.XWPFRun run = (org.apache.poi.xwpf.usermodel.XWPFRun) at[1];
            String text = run.text();
            int in = (Integer) at[2];
            org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) at[0];
            if (in > 0 && in < text.length() && run.getCTR().getDomNode().getParentNode() != p.getCTP().getDomNode()) {
                // a run in a tracked change is cut in its place there
                cut(p, (org.w3c.dom.Element) run.getCTR().getDomNode(), in);
                return locate(offset, false);
            }
            if (in > 0 && in < text.length()) {
                org.apache.poi.xwpf.usermodel.XWPFRun tail = p.insertNewRun(p.getRuns().indexOf(run) + 1);
                if (run.getCTR().isSetRPr()) {
                    tail.getCTR().setRPr((org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr) run.getCTR().getRPr().copy());
                }
                setText(tail, text.substring(in));
                setText(run, text.substring(0, in));
            }
        }
        return at;
    }
    /**
     * Where the offset is: its paragraph, run and offset in the run's text. For a character, the
     * run that holds it, or no run for the paragraph's end; for a place between characters, the run
     * before it, or an empty run that starts there (no run in an empty paragraph).
     */
    private Object[] locate(long offset, boolean character) {
        if (document() == null || offset < 0) {
            return null;
        }
        long start = 0;
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : document().getParagraphs()) {
            Object[] at = null;
            int pos = 0;
            for (org.apache.poi.xwpf.usermodel.XWPFRun run : p.getRuns()) {
                int length = run.text().length();
                long in = offset - start - pos;
                if (at == null ? in >= 0 && (character ? in < length : in <= length) : in == 0 && length == 0) {
                    at = new Object[] {p, run, (int) in};
                }
                pos += length;
            }
            if (offset <= start + pos) {
                return at != null ? at : new Object[] {p, null, 0};
            }
            start += pos + 1;
        }
        return null;
    }
    /** The run's text replaced by the given one, in the run's first text element. */
    private static void setText(org.apache.poi.xwpf.usermodel.XWPFRun run, String text) {
        if (run.getCTR().sizeOfTArray() == 0 && run.getCTR().sizeOfDelTextArray() > 0) {
            // a deleted run's text is in w:delText
            while (run.getCTR().sizeOfDelTextArray() > 1) {
                run.getCTR().removeDelText(run.getCTR().sizeOfDelTextArray() - 1);
            }
            run.getCTR().getDelTextArray(0).setStringValue(text);
            return;
        }
        while (run.getCTR().sizeOfTArray() > 1) {
            run.getCTR().removeT(run.getCTR().sizeOfTArray() - 1);
        }
        run.setText(text, 0);
    }
    /**
     * Marks the characters from one place to the other in the run as the reviewer's deletion, in
     * POI's model: their own run (cut from the text before and after them) goes into a w:del of the
     * reviewer's name, now, its text as w:delText; in another author's insertion, with its part of
     * the insertion. The reviewer's deletion right after it joins the new one, and so do their runs
     * of one format.
     */
    private void deleteTracked(org.apache.poi.xwpf.usermodel.XWPFParagraph p, org.apache.poi.xwpf.usermodel.XWPFRun run, int from, int to) {
        org.w3c.dom.Element r = (org.w3c.dom.Element) run.getCTR().getDomNode();
        if (to < run.text().length()) {
            cut(p, r, to);
        }
        if (from > 0) {
            r = cut(p, r, from);
        }
        for (org.w3c.dom.Element text : elements(r, "t")) {
            rename(text, "w:delText");
        }
        org.w3c.dom.Element held = r;
        if ("ins".equals(r.getParentNode().getLocalName())) {
            held = isolate((org.w3c.dom.Element) r.getParentNode(), r);
        }
        org.w3c.dom.Element del = mark(held.getOwnerDocument(), "w:del");
        held.getParentNode().insertBefore(del, held);
        del.appendChild(held);
        join(del);
        join(held);
        reread(p);
        // runs of one format side by side in the deletion: one run
        java.util.List<org.apache.poi.xwpf.usermodel.XWPFRun> runs = p.getRuns();
        for (int i = runs.size() - 1; i > 0; i--) {
            org.apache.poi.xwpf.usermodel.XWPFRun before = runs.get(i - 1), after = runs.get(i);
            org.w3c.dom.Node node = after.getCTR().getDomNode();
            if (within(node, del) && before.getCTR().getDomNode().getNextSibling() == node && deleted(before)
                    && String.valueOf(before.getCTR().getRPr()).equals(String.valueOf(after.getCTR().getRPr()))) {
                setText(before, before.text() + after.text());
                node.getParentNode().removeChild(node);
                reread(p);
                runs = p.getRuns();
            }
        }
    }
    /**
     * Takes the reviewer's deletions of the text from the offset back into the text, in POI's
     * model (what undoes remove while changes are tracked): each run there leaves its deletion,
     * which is split around it, with its text as w:t again.
     */
    public void restore(long offset, long length) {
        split(offset + length);
        split(offset);
        for (long i = offset + length - 1; i >= offset; i--) {
            Object[] at = locate(i, true);
            if (at == null || at[1] == null || !deleted((org.apache.poi.xwpf.usermodel.XWPFRun) at[1])) {
                continue;
            }
            org.w3c.dom.Element held = (org.w3c.dom.Element) ((org.apache.poi.xwpf.usermodel.XWPFRun) at[1]).getCTR().getDomNode();
            held = "ins".equals(held.getParentNode().getLocalName()) ? (org.w3c.dom.Element) held.getParentNode() : held;
            org.w3c.dom.Element del = (org.w3c.dom.Element) held.getParentNode();
            if ("del".equals(del.getLocalName()) && reviewer().equals(del.getAttributeNS(W, "author"))) {
                org.w3c.dom.Element own = isolate(del, held);
                for (org.w3c.dom.Element deleted : elements(own, "delText")) {
                    rename(deleted, "w:t");
                }
                own.getParentNode().insertBefore(held, own);
                own.getParentNode().removeChild(own);
                reread((org.apache.poi.xwpf.usermodel.XWPFParagraph) at[0]);
                getSysSheet().setModified(true);
            }
        }
    }
    /** Cuts the run (its XML) at the place in its text: a copy after it takes the text from there on; returns the copy, POI's lists read again. */
    private static org.w3c.dom.Element cut(org.apache.poi.xwpf.usermodel.XWPFParagraph p, org.w3c.dom.Element r, int at) {
        org.w3c.dom.Element copy = (org.w3c.dom.Element) r.getParentNode().insertBefore(r.cloneNode(true), r.getNextSibling());
        reread(p);
        org.apache.poi.xwpf.usermodel.XWPFRun head = null, tail = null;
        for (org.apache.poi.xwpf.usermodel.XWPFRun each : p.getRuns()) {
            head = each.getCTR().getDomNode() == r ? each : head;
            tail = each.getCTR().getDomNode() == copy ? each : tail;
        }
        String text = head.text();
        setText(head, text.substring(0, at));
        setText(tail, text.substring(at));
        return copy;
    }
    /**
     * Splits the change mark (w:ins, w:del) around the child: the child gets a mark of its own (of
     * the mark's author and date, its own id) between the ones of the children before and after it;
     * returns it.
     */
    private org.w3c.dom.Element isolate(org.w3c.dom.Element ins, org.w3c.dom.Element r) {
        org.w3c.dom.Element own = (org.w3c.dom.Element) ins.cloneNode(false);
        org.w3c.dom.Element after = (org.w3c.dom.Element) ins.cloneNode(false);
        own.setAttributeNS(W, "w:id", String.valueOf(revisionId()));
        ins.getParentNode().insertBefore(own, ins.getNextSibling());
        while (r.getNextSibling() != null) {
            after.appendChild(r.getNextSibling());
        }
        own.appendChild(r);
        if (after.getFirstChild() != null) {
            after.setAttributeNS(W, "w:id", String.valueOf(revisionId()));
            ins.getParentNode().insertBefore(after, own.getNextSibling());
        }
        if (ins.getFirstChild() == null) {
            ins.getParentNode().removeChild(ins);
        }
        return own;
    }
    /** A new change mark (w:ins, w:del) of the reviewer's name, now, of a new id. */
    private org.w3c.dom.Element mark(org.w3c.dom.Document dom, String name) {
        org.w3c.dom.Element mark = dom.createElementNS(W, name);
        mark.setAttributeNS(W, "w:id", String.valueOf(revisionId()));
        mark.setAttributeNS(W, "w:author", reviewer());
        mark.setAttributeNS(W, "w:date", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        return mark;
    }
    /** Joins the change mark with the next one where both are of one kind and author: the next one's content comes into it. */
    private static void join(org.w3c.dom.Element mark) {
        org.w3c.dom.Node next = mark.getNextSibling();
        if (next instanceof org.w3c.dom.Element && mark.getLocalName().equals(next.getLocalName()) && !"r".equals(next.getLocalName())
                && mark.getAttributeNS(W, "author").equals(((org.w3c.dom.Element) next).getAttributeNS(W, "author"))) {
            while (next.getFirstChild() != null) {
                mark.appendChild(next.getFirstChild());
            }
            next.getParentNode().removeChild(next);
        }
    }
    /** Puts an element of the name (w:t, w:delText) in place of the text element, with its text kept as it is. */
    private static void rename(org.w3c.dom.Element text, String name) {
        org.w3c.dom.Element renamed = (org.w3c.dom.Element) text.getParentNode().insertBefore(text.getOwnerDocument().createElementNS(W, name), text);
        renamed.setAttributeNS("http://www.w3.org/XML/1998/namespace", "xml:space", "preserve");
        while (text.getFirstChild() != null) {
            renamed.appendChild(text.getFirstChild());
        }
        text.getParentNode().removeChild(text);
    }
    private org.apache.poi.xwpf.usermodel.XWPFDocument document() {
        Object model = getSysSheet().getBinder().getSource();
        return model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument ? (org.apache.poi.xwpf.usermodel.XWPFDocument) model : null;
    }
    /** Whether changes are tracked, as the document's settings say (w:trackRevisions). */
    public boolean isTrackRevisions() {
        return document() != null && document().getSettings() != null && document().isTrackRevisions();
    }
    /** Puts the text replacement in place of the length characters from offset. */
    public void replaceText(long offset, int length, java.lang.String replacement) {
        remove(offset, length);
        insertString(offset, replacement, null, false);
    }
    public void setContentType(int type) {
    }
    public void setDocAttributes(emo.simpletext.model.AttributeSet attrs, boolean a1) {
    }
    public void setLeafAttributes(long start, long length, emo.simpletext.model.AttributeSet attrs) {
    }
    public void setParagraphAttributes(long start, long length, emo.simpletext.model.AttributeSet attrs) {
    }
    public void setRevisionViewMode(int mode) {
        revisionViewMode = mode;
    }
    public void setTrackRevisions(boolean track) {
        if (document() != null && document().getSettings() != null) {
            document().setTrackRevisions(track);
        }
    }
}
