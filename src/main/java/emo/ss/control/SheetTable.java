package emo.ss.control;

/**
 * Document engine stand-in: only the members the app calls; see README. Draws the active sheet of
 * its binder's workbook (POI's) plainly: column and row headers, grid lines and each cell's value as POI's
 * DataFormatter shows it (formulas computed by POI), scaled by the zoom. A tap makes the cell under
 * it the active cell (framed), whose content the formula bar shows; what the formula bar enters goes
 * into that cell of POI's sheet; a row is inserted or deleted there; find makes the cells showing a text active in turn. Its tab handler tells the tab bars the workbook's sheets.
 * The active cell's style takes bold, italic, alignment and a number format; the grid draws them.
 */
public class SheetTable extends emo.ss.control.SpreadsheetPane implements emo.table.model.Table {
    private emo.doors.DocumentBinder binder;
    private float zoom = 1f;
    private int activeRow;
    private int activeColumn;
    private emo.ss.beans.tabbar.SheetTabBarHandler tabBar;
    /** The mediator of the sheet's shape layer, which holds no shapes: no object is being edited. */
    private final emo.shape.warp.EditController mediator = new emo.shape.warp.EditController() {
        private final emo.api.shape.ShapeView objects = new Objects();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends emo.api.shape.ShapeView> T getView() {
            return (T) objects;
        }
    };
    /** The sheet's shape layer: it shows no shapes. */
    private static class Objects extends emo.shape.ObjectView implements emo.api.shape.ShapeView {
    }
    private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    public SheetTable(android.content.Context a0) {
        super(a0);
    }
    SheetTable(android.content.Context context, emo.doors.DocumentBinder binder) {
        super(context);
        this.binder = binder;
    }
    private org.apache.poi.ss.usermodel.Sheet sheet() {
        org.apache.poi.ss.usermodel.Workbook book = binder == null ? null
                : (org.apache.poi.ss.usermodel.Workbook) binder.getSource();
        return book == null || book.getNumberOfSheets() == 0 ? null : book.getSheetAt(book.getActiveSheetIndex());
    }
    private float rowHeight(org.apache.poi.ss.usermodel.Sheet sheet, int r, float unit) {
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
        return (row == null ? sheet.getDefaultRowHeightInPoints() : row.getHeightInPoints()) * 4 / 3 * unit;
    }
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        if (sheet == null) {
            return;
        }
        org.apache.poi.ss.usermodel.Workbook book = sheet.getWorkbook();
        org.apache.poi.ss.usermodel.DataFormatter formatter = new org.apache.poi.ss.usermodel.DataFormatter();
        org.apache.poi.ss.usermodel.FormulaEvaluator evaluator = book.getCreationHelper().createFormulaEvaluator();
        float unit = getResources().getDisplayMetrics().density * zoom;
        float left = 40 * unit;
        float top = 20 * unit;
        android.graphics.Rect clip = canvas.getClipBounds();
        paint.setTextSize(12 * unit);
        canvas.drawColor(android.graphics.Color.WHITE);
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(0, 0, clip.right, top, paint);
        canvas.drawRect(0, 0, left, clip.bottom, paint);
        paint.setColor(0xFFD0D0D0);
        canvas.drawLine(0, top, clip.right, top, paint);
        canvas.drawLine(left, 0, left, clip.bottom, paint);
        float y = top;
        for (int r = 0; y < clip.bottom; r++) {
            org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
            float h = rowHeight(sheet, r, unit);
            drawCell(canvas, String.valueOf(r + 1), 0, y, left, h);
            float x = left;
            for (int c = 0; x < clip.right; c++) {
                float w = sheet.getColumnWidthInPixels(c) * unit;
                if (r == 0) {
                    drawCell(canvas, org.apache.poi.ss.util.CellReference.convertNumToColString(c), x, 0, w, top);
                    paint.setColor(0xFFD0D0D0);
                    canvas.drawLine(x + w, 0, x + w, clip.bottom, paint);
                }
                org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(c);
                if (cell != null) {
                    drawCell(canvas, formatter.formatCellValue(cell, evaluator), x, y, w, h, cell.getCellStyle());
                }
                if (r == activeRow && c == activeColumn) {
                    paint.setColor(0xFF217346);
                    paint.setStyle(android.graphics.Paint.Style.STROKE);
                    paint.setStrokeWidth(2 * unit);
                    canvas.drawRect(x, y, x + w, y + h, paint);
                    paint.setStyle(android.graphics.Paint.Style.FILL);
                    paint.setStrokeWidth(0);
                }
                x += w;
            }
            y += h;
            paint.setColor(0xFFD0D0D0);
            canvas.drawLine(0, y, clip.right, y, paint);
        }
        // the ink strokes of sign mode, over the cells
        emo.main.MainApp app = emo.main.MainApp.getInstance();
        if (app != null && app.getIsfKit() != null) {
            app.getIsfKit().draw(canvas, false);
        }
    }
    /** A tap selects the cell under it. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        if (sheet == null || event.getAction() != android.view.MotionEvent.ACTION_UP) {
            return sheet != null;
        }
        float unit = getResources().getDisplayMetrics().density * zoom;
        float y = 20 * unit;
        float x = 40 * unit;
        if (event.getX() < x || event.getY() < y) {
            return true;
        }
        int r = 0;
        for (float h = rowHeight(sheet, r, unit); y + h <= event.getY(); h = rowHeight(sheet, ++r, unit)) {
            y += h;
        }
        int c = 0;
        for (float w = sheet.getColumnWidthInPixels(c) * unit; x + w <= event.getX(); w = sheet.getColumnWidthInPixels(++c) * unit) {
            x += w;
        }
        select(sheet, r, c);
        return true;
    }
    /** Makes the cell the active cell, whose content the formula bar shows. */
    private void select(org.apache.poi.ss.usermodel.Sheet sheet, int r, int c) {
        activeRow = r;
        activeColumn = c;
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
        org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(c);
        String content = cell == null ? "" : cell.getCellType() == org.apache.poi.ss.usermodel.CellType.FORMULA
                ? "=" + cell.getCellFormula() : new org.apache.poi.ss.usermodel.DataFormatter().formatCellValue(cell);
        emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().setText(content);
        invalidate();
    }
    /**
     * The cells of the active sheet, row by row, that show the text as the grid shows them (case
     * ignored unless matchCase; the whole shown value when whole), each as {row, column}.
     */
    private java.util.List<int[]> matches(String text, boolean matchCase, boolean whole) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.usermodel.DataFormatter formatter = new org.apache.poi.ss.usermodel.DataFormatter();
        org.apache.poi.ss.usermodel.FormulaEvaluator evaluator = sheet.getWorkbook().getCreationHelper().createFormulaEvaluator();
        String wanted = matchCase ? text : text.toLowerCase(java.util.Locale.ROOT);
        java.util.List<int[]> found = new java.util.ArrayList<>();
        for (org.apache.poi.ss.usermodel.Row row : sheet) {
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                String shown = formatter.formatCellValue(cell, evaluator);
                shown = matchCase ? shown : shown.toLowerCase(java.util.Locale.ROOT);
                if (whole ? shown.equals(wanted) : shown.contains(wanted)) {
                    found.add(new int[] {cell.getRowIndex(), cell.getColumnIndex()});
                }
            }
        }
        return found;
    }
    /** Finds the text in the active sheet; with select, the first cell found becomes the active cell. Gives the count. */
    public int find(String text, boolean matchCase, boolean whole, boolean select) {
        java.util.List<int[]> found = matches(text, matchCase, whole);
        if (select && !found.isEmpty()) {
            select(sheet(), found.get(0)[0], found.get(0)[1]);
        }
        return found.size();
    }
    /** Makes the next (or previous) cell that shows the text the active cell, going round the sheet. */
    public void findNext(String text, boolean matchCase, boolean whole, boolean next) {
        java.util.List<int[]> found = matches(text, matchCase, whole);
        if (found.isEmpty()) {
            return;
        }
        int[] to = next ? found.get(0) : found.get(found.size() - 1);
        for (int[] cell : found) {
            int order = Integer.compare(cell[0], activeRow) != 0 ? Integer.compare(cell[0], activeRow) : Integer.compare(cell[1], activeColumn);
            if (next && order > 0) {
                to = cell;
                break;
            }
            if (!next && order < 0) {
                to = cell;
            }
        }
        select(sheet(), to[0], to[1]);
    }
    /**
     * Puts what the formula bar entered into the active cell: a formula after "=", a number, text,
     * or nothing; the workbook's formulas are computed again and the document counts as changed.
     */
    public void enterText(String text) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(activeRow) == null ? sheet.createRow(activeRow) : sheet.getRow(activeRow);
        org.apache.poi.ss.usermodel.Cell cell = row.getCell(activeColumn, org.apache.poi.ss.usermodel.Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
        if (text.isEmpty()) {
            cell.setBlank();
        } else if (text.startsWith("=") && text.length() > 1) {
            cell.setCellFormula(text.substring(1));
        } else if (text.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) {
            cell.setCellValue(Double.parseDouble(text));
        } else {
            cell.setCellValue(text);
        }
        sheet.getWorkbook().getCreationHelper().createFormulaEvaluator().evaluateAll();
        emo.main.MainApp.getInstance().updateUndo(true);
        invalidate();
    }
    /**
     * Inserts a row above the active row, or deletes the active row: the rows below move down or
     * up with the formulas that refer to them (POI's shiftRows); the document counts as changed.
     */
    public void insertOrDeleteRow(boolean insert) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        int last = sheet.getLastRowNum();
        if (!insert && sheet.getRow(activeRow) != null) {
            sheet.removeRow(sheet.getRow(activeRow));
        }
        int first = insert ? activeRow : activeRow + 1;
        if (first <= last) {
            sheet.shiftRows(first, last, insert ? 1 : -1);
        }
        sheet.getWorkbook().getCreationHelper().createFormulaEvaluator().evaluateAll();
        emo.main.MainApp.getInstance().updateUndo(true);
        invalidate();
    }
    private void drawCell(android.graphics.Canvas canvas, String text, float x, float y, float w, float h) {
        drawCell(canvas, text, x, y, w, h, null);
    }
    /** Draws the text in the cell's box: bold or italic, left, centred or right as its style says. */
    private void drawCell(android.graphics.Canvas canvas, String text, float x, float y, float w, float h,
            org.apache.poi.ss.usermodel.CellStyle style) {
        canvas.save();
        canvas.clipRect(x, y, x + w, y + h);
        paint.setColor(android.graphics.Color.BLACK);
        float pad = paint.getTextSize() / 4;
        float left = x + pad;
        if (style != null) {
            org.apache.poi.ss.usermodel.Font font = sheet().getWorkbook().getFontAt(style.getFontIndex());
            paint.setTypeface(android.graphics.Typeface.defaultFromStyle((font.getBold() ? android.graphics.Typeface.BOLD : 0)
                    | (font.getItalic() ? android.graphics.Typeface.ITALIC : 0)));
            if (style.getAlignment() == org.apache.poi.ss.usermodel.HorizontalAlignment.CENTER) {
                left = x + (w - paint.measureText(text)) / 2;
            } else if (style.getAlignment() == org.apache.poi.ss.usermodel.HorizontalAlignment.RIGHT) {
                left = x + w - pad - paint.measureText(text);
            }
        }
        canvas.drawText(text, left, y + (h + paint.getTextSize()) / 2 - paint.descent(), paint);
        paint.setTypeface(null);
        canvas.restore();
    }
    /** Whether the active cell is in a merged range of the active sheet. */
    public boolean isActiveCellMerged() {
        for (org.apache.poi.ss.util.CellRangeAddress range : sheet().getMergedRegions()) {
            if (range.isInRange(activeRow, activeColumn)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Gives the active cell a style changed by the action: 53, 54 bold, italic (a1 on or off); 46,
     * 45, 47 left, centred, right; 121, 122, 123 top, middle, bottom; 204 the accounting format;
     * 209 a percentage with a1 decimals; 206 the thousands separator on or off, 205 a1 decimals;
     * 218 a1 decimals more (or fewer) in the number or percentage format.
     * Other actions change nothing. The document counts as changed.
     */
    public void formatActiveCell(int action, Object value) {
        switch (action) {
            case emo.main.IEventConstants.EVENT_FONT_BOLD: case emo.main.IEventConstants.EVENT_FONT_ITALIC:
            case emo.main.IEventConstants.EVENT_PARA_LEFT: case emo.main.IEventConstants.EVENT_PARA_CENTER:
            case emo.main.IEventConstants.EVENT_PARA_RIGHT: case emo.main.IEventConstants.EVENT_PARA_TOP:
            case emo.main.IEventConstants.EVENT_PARA_CENTER_V: case emo.main.IEventConstants.EVENT_PARA_BOTTOM:
            case emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT: case emo.main.IEventConstants.EVENT_TABLE_PERCENTAGE_DECIMALS:
            case emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT_SEPARATOR: case emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT_DECIMALS:
            case emo.main.IEventConstants.EVENT_TABLE_DECIMAL:
                break;
            default:
                return;
        }
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.usermodel.Workbook book = sheet.getWorkbook();
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(activeRow) == null ? sheet.createRow(activeRow) : sheet.getRow(activeRow);
        org.apache.poi.ss.usermodel.Cell cell = row.getCell(activeColumn, org.apache.poi.ss.usermodel.Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
        org.apache.poi.ss.usermodel.CellStyle style = book.createCellStyle();
        style.cloneStyleFrom(cell.getCellStyle());
        String format = style.getDataFormatString();
        boolean separator = format.contains(",");
        int point = format.indexOf('.');
        int decimals = 0;
        while (point >= 0 && point + 1 + decimals < format.length() && format.charAt(point + 1 + decimals) == '0') {
            decimals++;
        }
        if (action == emo.main.IEventConstants.EVENT_FONT_BOLD || action == emo.main.IEventConstants.EVENT_FONT_ITALIC) {
            org.apache.poi.ss.usermodel.Font old = book.getFontAt(style.getFontIndex());
            org.apache.poi.ss.usermodel.Font font = book.createFont();
            font.setFontName(old.getFontName());
            font.setFontHeight(old.getFontHeight());
            font.setColor(old.getColor());
            font.setUnderline(old.getUnderline());
            font.setStrikeout(old.getStrikeout());
            font.setBold(action == emo.main.IEventConstants.EVENT_FONT_BOLD ? (Boolean) value : old.getBold());
            font.setItalic(action == emo.main.IEventConstants.EVENT_FONT_ITALIC ? (Boolean) value : old.getItalic());
            style.setFont(font);
        } else if (action == emo.main.IEventConstants.EVENT_PARA_LEFT || action == emo.main.IEventConstants.EVENT_PARA_CENTER
                || action == emo.main.IEventConstants.EVENT_PARA_RIGHT) {
            style.setAlignment(action == emo.main.IEventConstants.EVENT_PARA_LEFT ? org.apache.poi.ss.usermodel.HorizontalAlignment.LEFT
                    : action == emo.main.IEventConstants.EVENT_PARA_CENTER ? org.apache.poi.ss.usermodel.HorizontalAlignment.CENTER
                    : org.apache.poi.ss.usermodel.HorizontalAlignment.RIGHT);
        } else if (action == emo.main.IEventConstants.EVENT_PARA_TOP || action == emo.main.IEventConstants.EVENT_PARA_CENTER_V
                || action == emo.main.IEventConstants.EVENT_PARA_BOTTOM) {
            style.setVerticalAlignment(action == emo.main.IEventConstants.EVENT_PARA_TOP ? org.apache.poi.ss.usermodel.VerticalAlignment.TOP
                    : action == emo.main.IEventConstants.EVENT_PARA_CENTER_V ? org.apache.poi.ss.usermodel.VerticalAlignment.CENTER
                    : org.apache.poi.ss.usermodel.VerticalAlignment.BOTTOM);
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT) {
            style.setDataFormat((short) 44);
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_PERCENTAGE_DECIMALS) {
            style.setDataFormat(book.createDataFormat().getFormat(numberFormat(false, (Integer) value) + "%"));
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT_SEPARATOR) {
            style.setDataFormat(book.createDataFormat().getFormat(numberFormat((Boolean) value, decimals)));
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT_DECIMALS) {
            style.setDataFormat(book.createDataFormat().getFormat(numberFormat(separator, (Integer) value)));
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_DECIMAL) {
            int more = Math.max(0, decimals + (Integer) value);
            style.setDataFormat(book.createDataFormat().getFormat(format.endsWith("%") ? numberFormat(false, more) + "%" : numberFormat(separator, more)));
        }
        cell.setCellStyle(style);
        emo.main.MainApp.getInstance().updateUndo(true);
        invalidate();
    }
    /** A number format: with or without the thousands separator, with the decimals. */
    private static String numberFormat(boolean separator, int decimals) {
        StringBuilder format = new StringBuilder(separator ? "#,##0" : "0");
        if (decimals > 0) {
            format.append('.');
            for (int i = 0; i < decimals; i++) {
                format.append('0');
            }
        }
        return format.toString();
    }
    public static void changeMode(int a0, boolean a1) {
    }
    public static void disposeSheetTable() {
    }
    /** Draws the part a1 of the table (its pixels at the zoom, headers at 0, 0) into a0. */
    public boolean drawToBitmap(android.graphics.Bitmap a0, android.graphics.Rect a1) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(a0);
        canvas.translate(-a1.left, -a1.top);
        onDraw(canvas);
        return true;
    }
    public java.lang.Object getActiveColumn() {
        return null;
    }
    public int getActiveRegionViewID() {
        return 0;
    }
    public java.lang.Object getActiveRow() {
        return null;
    }
    /** The workbook's active sheet. */
    public emo.core.sheet.Sheet getActiveSheet() {
        return binder == null ? null : getModel().getSheet();
    }
    public int getActiveSheetIndex() {
        return 0;
    }
    /** POI's cell at row a0, column a1 of the active sheet, or null. */
    public java.lang.Object getCell(int a0, int a1) {
        org.apache.poi.ss.usermodel.Row row = a0 < 0 || a1 < 0 ? null : sheet().getRow(a0);
        return row == null ? null : row.getCell(a1);
    }
    /** Where the cell at row a1, column a2 is drawn (pixels at the zoom). */
    public com.android.b.a.ae getCellBounds(java.lang.Object a0, int a1, int a2, boolean a3) {
        int x = getColumnX(0, a2, a3), y = getRowY(0, a1, a3);
        return new com.android.b.a.ae(x, y, getColumnX(0, a2 + 1, a3) - x, getRowY(0, a1 + 1, a3) - y);
    }
    public java.lang.Object getCellEditor() {
        return null;
    }
    /** The column drawn at x a0. */
    public int getColumnAt(int a0) {
        int c = 0;
        while (getColumnX(0, c + 1, false) <= a0) {
            c++;
        }
        return c;
    }
    public int getColumnWidth(int a0) {
        return 0;
    }
    /** The x where column a1 begins. */
    public int getColumnX(int a0, int a1, boolean a2) {
        float unit = getResources().getDisplayMetrics().density * zoom;
        float x = 40 * unit;
        for (int c = 0; c < a1; c++) {
            x += sheet().getColumnWidthInPixels(c) * unit;
        }
        return Math.round(x);
    }
    public static emo.ss.control.CurrentView getCurrentView() {
        return null;
    }
    public int getLastColumnAt(int a0) {
        return getColumnAt(a0);
    }
    public int getLastRowAt(int a0) {
        return getRowAt(a0);
    }
    public emo.shape.warp.EditController getMediator() {
        return mediator;
    }
    public emo.doors.CellRange getMergeAt(int a0, int a1) {
        return getActiveSheet().getMergedRange(a0, a1);
    }
    public emo.model.book.WorkbookModel getModel() {
        return binder == null ? null : binder.getWorkbook();
    }
    public int getPanColumn(java.lang.Object a0) {
        return 0;
    }
    public int getPanRow(java.lang.Object a0) {
        return 0;
    }
    /** The row drawn at y a0. */
    public int getRowAt(int a0) {
        int r = 0;
        while (getRowY(0, r + 1, false) <= a0) {
            r++;
        }
        return r;
    }
    public int getRowHeight(int a0) {
        return 0;
    }
    /** The y where row a1 begins. */
    public int getRowY(int a0, int a1, boolean a2) {
        float unit = getResources().getDisplayMetrics().density * zoom;
        float y = 20 * unit;
        for (int r = 0; r < a1; r++) {
            y += rowHeight(sheet(), r, unit);
        }
        return Math.round(y);
    }
    public emo.ss.beans.border.SelectBorder getSelectBorder() {
        return null;
    }
    /** Whether the active cell's style wraps its text. */
    boolean isActiveCellWrapped() {
        org.apache.poi.ss.usermodel.Row row = sheet().getRow(activeRow);
        org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(activeColumn);
        return cell != null && cell.getCellStyle().getWrapText();
    }
    /** The selection: the active cell. */
    public java.util.Vector getSelectVector() {
        java.util.Vector<emo.doors.CellRange> ranges = new java.util.Vector<>();
        ranges.add(new emo.doors.CellRange(activeRow, activeColumn, activeRow, activeColumn));
        return ranges;
    }
    public emo.ss.beans.tabbar.SheetTabBarHandler getSheetTabBar() {
        if (tabBar == null) {
            tabBar = new emo.ss.beans.tabbar.SheetTabBarHandler(emo.main.MainApp.getInstance(), this);
        }
        return tabBar;
    }
    public static emo.ss.control.SlideController getSlideController() {
        return null;
    }
    public int getViewHeight() {
        return getHeight();
    }
    public int getViewWidth() {
        return getWidth();
    }
    public float getZoom() {
        return zoom;
    }
    public boolean isBusy() {
        return false;
    }
    public boolean isCellEditing() {
        return false;
    }
    public boolean isChoosingChartData() {
        return false;
    }
    public boolean isEditing() {
        return false;
    }
    public boolean isFrozen() {
        return false;
    }
    public boolean isGridVisible() {
        return false;
    }
    public boolean isGridlineLocked() {
        return false;
    }
    public boolean isHeaderVisible() {
        return false;
    }
    public boolean isLocked() {
        return false;
    }
    public boolean isTabEditing() {
        return false;
    }
    public void refresh() {
    }
    public static void refreshView() {
    }
    public void resumeCellEditing() {
    }
    public void setCurrentSelectRange(java.lang.String a0) {
    }
    public void setCurrentSheetID(java.lang.Object a0) {
    }
    public void setHyperlinkStatus(boolean a0) {
    }
    public void setPan(java.lang.Object a0, int a1, int a2) {
    }
    public void setScalePointCenter(android.graphics.PointF a0) {
    }
    public void setZoom(float a0) {
        zoom = a0;
        postInvalidate();
    }
    public void showSheet(int a0) {
        switchToSheet(a0);
    }
    public void showSoftInput() {
    }
    public void startCellEditing(java.lang.Object a0, java.lang.Object a1, boolean a2, boolean a3, boolean a4) {
    }
    public void stopEditing() {
    }
    /** Makes sheet a0 of the workbook the active one. */
    public void switchToSheet(int a0) {
        ((org.apache.poi.ss.usermodel.Workbook) binder.getSource()).setActiveSheet(a0);
        postInvalidate();
    }
    public emo.ss.control.SheetControl getSsMainControl() {
        return null;
    }
    public emo.doors.CellRange getSelectRange() {
        return null;
    }
}
