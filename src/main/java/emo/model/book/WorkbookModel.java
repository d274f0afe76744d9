package emo.model.book;

/**
 * Document engine stand-in: only the members the app calls; see README. The workbook of a binder
 * whose model is POI's workbook, its visible sheets' names, and the path it was last saved to.
 */
public class WorkbookModel extends emo.pg.model.PresentationModel implements emo.api.grid.Workbook {
    private emo.doors.DocumentBinder parent;
    private java.lang.String lastSavePath;
    /** The sheet of each of POI's sheets, made once. */
    private final java.util.Map<org.apache.poi.ss.usermodel.Sheet, emo.core.sheet.Sheet> sheets = new java.util.IdentityHashMap<>();

    public WorkbookModel() {
        super();
    }
    public WorkbookModel(emo.doors.DocumentBinder parent) {
        this.parent = parent;
        parts = parts();
    }
    /** Each .xlsx sheet's worksheet, drawing and charts (their XML), each .xls sheet's records (their bytes), as the last edit left them. */
    private java.util.Map<Object, Object> parts;
    /** Each chart a drawing has had, by its relation's id there (parts), which an undo or redo makes its part again or not as the drawing's frames show it. */
    private final java.util.Map<org.apache.poi.xssf.usermodel.XSSFChart, String> charts = new java.util.IdentityHashMap<>();
    /** Whether an undo or redo puts the parts back: what it changes is no edit of its own. */
    private boolean restoring;
    /** What shows the sheets anew after an undo or redo (the window's grid), or null. */
    private Runnable shown;

    /** Gives what shows the sheets anew after an undo or redo. */
    public void setShown(Runnable onRestored) {
        shown = onRestored;
    }
    /**
     * An edit done: the worksheets, drawings and charts of an .xlsx it changed (a drawing it made counting
     * as empty before), the sheets of an .xls, can be taken back to their copies before it and brought again (the undo
     * manager), the active sheet's cell active then active again; the file is to be saved.
     */
    @Override
    public void keepEdit() {
        java.util.Map<Object, Object> before = parts;
        parts = parts();
        java.util.Map<Object, Object[]> changed = new java.util.IdentityHashMap<>();
        parts.forEach((part, copy) -> {
            Object old = before.containsKey(part) || !(part instanceof org.apache.poi.xssf.usermodel.XSSFDrawing) ? before.get(part)
                    : org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTDrawing.Factory.newInstance();
            if (old != null && (old instanceof byte[] ? !java.util.Arrays.equals((byte[]) old, (byte[]) copy)
                    : !((org.apache.xmlbeans.XmlObject) old).xmlText().equals(((org.apache.xmlbeans.XmlObject) copy).xmlText()))) {
                changed.put(part, new Object[] {old, copy});
            }
        });
        if (!changed.isEmpty() && !restoring) {
            org.apache.poi.ss.usermodel.Workbook book = (org.apache.poi.ss.usermodel.Workbook) parent.getSource();
            org.apache.poi.ss.usermodel.Sheet active = book.getSheetAt(book.getActiveSheetIndex());
            org.apache.poi.ss.util.CellAddress at = active.getActiveCell();
            getUndoManager().addEdit(() -> restore(changed, 0, active, at), () -> restore(changed, 1, active, at));
        }
        emo.main.MainApp.getInstance().updateUndo(true);
        emo.main.MainApp.getInstance().updateUndo(getUndoManager());
    }
    /**
     * Takes the sheets as they are now for the last edit's: a sheet shown, added or copied, and the
     * ink SheetTable.keepInk writes at a save, are no edit of Undo's.
     */
    public void keepParts() {
        parts = parts();
    }
    /**
     * Copies made apart from the parts' XML: a copy made beside a part POI made anew (whose root is
     * a fragment) leaves that part's elements no owner document, which DOM edits of them need.
     */
    private static final org.apache.xmlbeans.XmlOptions APART = new org.apache.xmlbeans.XmlOptions().setCopyUseNewSynchronizationDomain(true);
    /** Copies of each .xlsx sheet's worksheet, drawing and charts; of each .xls sheet's records, as POI writes them. */
    private java.util.Map<Object, Object> parts() {
        java.util.Map<Object, Object> copies = new java.util.IdentityHashMap<>();
        if (parent.getSource() instanceof org.apache.poi.hssf.usermodel.HSSFWorkbook) {
            for (org.apache.poi.ss.usermodel.Sheet sheet : (org.apache.poi.hssf.usermodel.HSSFWorkbook) parent.getSource()) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                ((org.apache.poi.hssf.usermodel.HSSFSheet) sheet).getSheet().visitContainedRecords(record -> bytes.writeBytes(record.serialize()), 0);
                copies.put(sheet, bytes.toByteArray());
            }
        }
        if (parent.getSource() instanceof org.apache.poi.xssf.usermodel.XSSFWorkbook) {
            for (org.apache.poi.ss.usermodel.Sheet sheet : (org.apache.poi.xssf.usermodel.XSSFWorkbook) parent.getSource()) {
                org.apache.poi.xssf.usermodel.XSSFSheet xssf = (org.apache.poi.xssf.usermodel.XSSFSheet) sheet;
                copies.put(xssf, worksheet(xssf));
                if (xssf.getCTWorksheet().isSetDrawing() && xssf.getDrawingPatriarch() != null) {
                    copies.put(xssf.getDrawingPatriarch(), xssf.getDrawingPatriarch().getCTDrawing().copy(APART));
                    for (org.apache.poi.xssf.usermodel.XSSFChart chart : xssf.getDrawingPatriarch().getCharts()) {
                        copies.put(chart, chart.getCTChartSpace().copy(APART));
                        charts.put(chart, xssf.getDrawingPatriarch().getRelationId(chart));
                    }
                }
            }
        }
        return copies;
    }
    /**
     * A copy of the sheet's worksheet with the sheet's links as they are now, which POI puts in
     * the worksheet only when it saves it (a web or mail address's as a relation of the sheet, made
     * here once), so that reading the copy back keeps them.
     */
    private static org.apache.xmlbeans.XmlObject worksheet(org.apache.poi.xssf.usermodel.XSSFSheet sheet) {
        org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheet copy = (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheet) sheet.getCTWorksheet().copy(APART);
        java.util.List<org.openxmlformats.schemas.spreadsheetml.x2006.main.CTHyperlink> links = new java.util.ArrayList<>();
        try {
            java.lang.reflect.Method relation = org.apache.poi.xssf.usermodel.XSSFHyperlink.class.getDeclaredMethod("generateRelationIfNeeded", org.apache.poi.openxml4j.opc.PackagePart.class);
            relation.setAccessible(true);
            for (org.apache.poi.xssf.usermodel.XSSFHyperlink link : sheet.getHyperlinkList()) {
                if (link.getCTHyperlink().getId() == null) {
                    relation.invoke(link, sheet.getPackagePart());
                }
                links.add(link.getCTHyperlink());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (copy.isSetHyperlinks()) {
            copy.unsetHyperlinks();
        }
        if (!links.isEmpty()) {
            copy.addNewHyperlinks().setHyperlinkArray(links.toArray(new org.openxmlformats.schemas.spreadsheetml.x2006.main.CTHyperlink[0]));
        }
        return copy;
    }
    /**
     * Gives each changed worksheet, drawing and chart its XML from before (0) or after (1) the edit
     * (POI reading the worksheet's rows, columns and links again; a sheet keeps the drawing it has; a
     * drawing's charts its parts as its frames show them), each changed .xls sheet its records (POI
     * reading them as from a file into the same sheet), the cell at of the sheet active (where
     * there was one), and shows the sheets anew.
     */
    private void restore(java.util.Map<Object, Object[]> changed, int which, org.apache.poi.ss.usermodel.Sheet active, org.apache.poi.ss.util.CellAddress at) {
        restoring = true;
        try {
            for (java.util.Map.Entry<Object, Object[]> part : changed.entrySet()) {
                if (part.getKey() instanceof org.apache.poi.hssf.usermodel.HSSFSheet) {
                    org.apache.poi.hssf.model.InternalSheet records = org.apache.poi.hssf.model.InternalSheet.createSheet(new org.apache.poi.hssf.model.RecordStream(
                            org.apache.poi.hssf.record.RecordFactory.createRecords(new java.io.ByteArrayInputStream((byte[]) part.getValue()[which])), 0));
                    // the sheet's records, rows, cells and drawing read anew, as POI reads a sheet of a file
                    for (Object[] field : new Object[][] {{"_sheet", records}, {"_patriarch", null}, {"_firstrow", -1}, {"_lastrow", -1}}) {
                        java.lang.reflect.Field set = org.apache.poi.hssf.usermodel.HSSFSheet.class.getDeclaredField((String) field[0]);
                        set.setAccessible(true);
                        set.set(part.getKey(), field[1]);
                    }
                    java.lang.reflect.Field rows = org.apache.poi.hssf.usermodel.HSSFSheet.class.getDeclaredField("_rows");
                    rows.setAccessible(true);
                    ((java.util.Map<?, ?>) rows.get(part.getKey())).clear();
                    java.lang.reflect.Method read = org.apache.poi.hssf.usermodel.HSSFSheet.class.getDeclaredMethod("setPropertiesFromSheet", org.apache.poi.hssf.model.InternalSheet.class);
                    read.setAccessible(true);
                    read.invoke(part.getKey(), records);
                    continue;
                }
                if (part.getKey() instanceof org.apache.poi.xssf.usermodel.XSSFDrawing) {
                    org.apache.poi.xssf.usermodel.XSSFDrawing drawing = (org.apache.poi.xssf.usermodel.XSSFDrawing) part.getKey();
                    drawing.getCTDrawing().set((org.apache.xmlbeans.XmlObject) part.getValue()[which]);
                    // a chart its frames show (c:chart's r:id) is its part again, another one not (its package part kept)
                    java.util.List<String> framed = new java.util.ArrayList<>();
                    for (org.apache.xmlbeans.XmlObject frame : drawing.getCTDrawing().selectPath("declare namespace c='http://schemas.openxmlformats.org/drawingml/2006/chart' .//c:chart")) {
                        framed.add(((org.w3c.dom.Element) frame.getDomNode()).getAttributeNS("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
                    }
                    java.lang.reflect.Method remove = org.apache.poi.ooxml.POIXMLDocumentPart.class.getDeclaredMethod("removeRelation", org.apache.poi.ooxml.POIXMLDocumentPart.class, boolean.class);
                    remove.setAccessible(true);
                    for (java.util.Map.Entry<org.apache.poi.xssf.usermodel.XSSFChart, String> chart : charts.entrySet()) {
                        if (chart.getKey().getParent() == drawing && framed.contains(chart.getValue()) && drawing.getRelationById(chart.getValue()) == null) {
                            drawing.addRelation(chart.getValue(), org.apache.poi.xssf.usermodel.XSSFRelation.CHART, chart.getKey());
                        } else if (chart.getKey().getParent() == drawing && !framed.contains(chart.getValue())) {
                            remove.invoke(drawing, chart.getKey(), false);
                        }
                    }
                    continue;
                }
                if (part.getKey() instanceof org.apache.poi.xssf.usermodel.XSSFChart) {
                    ((org.apache.poi.xssf.usermodel.XSSFChart) part.getKey()).getCTChartSpace().set((org.apache.xmlbeans.XmlObject) part.getValue()[which]);
                    continue;
                }
                org.apache.poi.xssf.usermodel.XSSFSheet sheet = (org.apache.poi.xssf.usermodel.XSSFSheet) part.getKey();
                org.apache.xmlbeans.XmlOptions options = new org.apache.xmlbeans.XmlOptions(org.apache.poi.ooxml.POIXMLTypeLoader.DEFAULT_XML_OPTIONS);
                options.setSaveSyntheticDocumentElement(new javax.xml.namespace.QName(
                        org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheet.type.getName().getNamespaceURI(), "worksheet"));
                java.lang.reflect.Method read = org.apache.poi.xssf.usermodel.XSSFSheet.class.getDeclaredMethod("read", java.io.InputStream.class);
                read.setAccessible(true);
                read.invoke(sheet, ((org.apache.xmlbeans.XmlObject) part.getValue()[which]).newInputStream(options));
                for (org.apache.poi.ooxml.POIXMLDocumentPart.RelationPart relation : sheet.getRelationParts()) {
                    if (relation.getDocumentPart() instanceof org.apache.poi.xssf.usermodel.XSSFDrawing && !sheet.getCTWorksheet().isSetDrawing()) {
                        sheet.getCTWorksheet().addNewDrawing().setId(relation.getRelationship().getId());
                    }
                }
            }
            if (at != null) {
                active.setActiveCell(at);
            }
            // the active sheet's tab the one selected, whichever sheet's view the XML put back had selected
            active.getWorkbook().setSelectedTab(active.getWorkbook().getActiveSheetIndex());
            parts = parts();
            if (shown != null) {
                shown.run();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            restoring = false;
        }
    }
    /** The names of the workbook's sheets that are not hidden, in order. */
    public java.lang.String[] getAllVisibleSheetName() {
        org.apache.poi.ss.usermodel.Workbook book = (org.apache.poi.ss.usermodel.Workbook) parent.getSource();
        java.util.List<java.lang.String> names = new java.util.ArrayList<>();
        for (int i = 0; i < book.getNumberOfSheets(); i++) {
            if (!book.isSheetHidden(i) && !book.isSheetVeryHidden(i)) {
                names.add(book.getSheetName(i));
            }
        }
        return names.toArray(new java.lang.String[0]);
    }
    public java.lang.String getLastSavePath() {
        return lastSavePath;
    }
    /** The name of the workbook's file. */
    public java.lang.String getOnlyName() {
        return parent.getFileName();
    }
    public java.lang.String[] getNameList() {
        return null;
    }
    public emo.doors.DocumentBinder getParent() {
        return parent;
    }
    public boolean getResetFlag() {
        return false;
    }
    /** The selected areas of the active sheet. */
    public java.util.Vector getSelectVector() {
        return getSheet().getSelectedRanges();
    }
    /** The active sheet. */
    public emo.core.sheet.Sheet getSheet() {
        org.apache.poi.ss.usermodel.Workbook book = (org.apache.poi.ss.usermodel.Workbook) parent.getSource();
        return book.getNumberOfSheets() == 0 ? null : getSheetVector().get(book.getActiveSheetIndex());
    }
    public emo.shape.warp.ArrayModel getSheet(java.lang.Object a0) {
        return null;
    }
    /** The sheet of the number (from 1), or null. */
    public emo.core.sheet.Sheet getSheet(int number) {
        java.util.Vector<emo.core.sheet.Sheet> sheets = getSheetVector();
        return number < 1 || number > sheets.size() ? null : sheets.get(number - 1);
    }
    /** The sheet of the name (case ignored), or null. */
    @Override
    public emo.core.sheet.Sheet getSheet(java.lang.String name) {
        for (emo.core.sheet.Sheet sheet : getSheetVector()) {
            if (sheet.getName().equalsIgnoreCase(name)) {
                return sheet;
            }
        }
        return null;
    }
    /** The name of the sheet of the number, or null. */
    @Override
    public java.lang.String getSheetName(int number) {
        emo.core.sheet.Sheet sheet = getSheet(number);
        return sheet == null ? null : sheet.getName();
    }
    public int getSheetIndex(emo.core.sheet.Sheet sheet) {
        return sheet.getIndex();
    }
    /** The active sheet's number. */
    public int getActiveSheetID() {
        return getSheet().getID();
    }
    /** The numbers of the selected sheets: the active one's. */
    public int[] getSelectID() {
        return new int[] {getActiveSheetID()};
    }
    public void setSelectSheetsIndex(int[] indexes) {
    }
    public void setSelectSheetsIndex(int[] indexes, int viewId, long a2) {
    }
    public int getSheetID(byte sheetKind, int index) {
        return 0;
    }
    public int getSheetIndex(int id) {
        return 0;
    }
    public emo.core.sheet.Sheet getSheetFromIndex(byte sheetKind, int index) {
        return null;
    }
    public void setAnchorSheet(int viewId, int index) {
    }
    public boolean isRCFlag() {
        return false;
    }
    public int getActiveViewID() {
        return 0;
    }
    /** Hides the sheet (hidden true) or shows it again. */
    public void setSheetHide(emo.core.sheet.Sheet sheet, int viewId, boolean hidden) {
        org.apache.poi.ss.usermodel.Workbook book = (org.apache.poi.ss.usermodel.Workbook) parent.getSource();
        book.setSheetHidden(sheet.getID() - 1, hidden);
    }
    public void fireEvents(emo.core.sheet.Sheet sheet, int index, long a2) {
    }
    /** The folder of the workbook's file, with its separator. */
    @Override
    public java.lang.String getNamePath() {
        java.lang.String path = parent.getFilePath();
        return path == null ? "" : path.substring(0, path.lastIndexOf(java.io.File.separatorChar) + 1);
    }
    public int getSheetCount() {
        return ((org.apache.poi.ss.usermodel.Workbook) parent.getSource()).getNumberOfSheets();
    }
    public int[] getSheetIDArray() {
        return null;
    }
    /** The workbook's sheets in order. */
    public java.util.Vector<emo.core.sheet.Sheet> getSheetVector() {
        java.util.Vector<emo.core.sheet.Sheet> vector = new java.util.Vector<>();
        for (org.apache.poi.ss.usermodel.Sheet sheet : (org.apache.poi.ss.usermodel.Workbook) parent.getSource()) {
            vector.add(sheets.computeIfAbsent(sheet, emo.core.sheet.Sheet::new));
        }
        return vector;
    }
    public static int getZoomFactor() {
        return 0;
    }
    public void msMustSave(boolean a0) {
    }
    public void mustSave(boolean a0) {
    }
    public void resetFlag(boolean a0) {
    }
    public void setLastSavePath(java.lang.String path) {
        lastSavePath = path;
    }
}
