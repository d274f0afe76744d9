package emo.ss.view.filter;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import emo.ss.control.SheetTable;
import emo.ss.model.filter.FilterPanelListener;

/**
 * Document engine stand-in: only the members the app calls; see README. The filter panel of one
 * column of a sheet's auto filter, over POI's .xlsx model: the column's values below the heading
 * as the grid shows them and their kind, the fills and font colours of its cells, and the filter
 * the column has, which is its filterColumn in the sheet's autoFilter element (the values kept,
 * or a fill or font colour given by a dxf of the styles) and which the sheet's table applies and
 * clears (FilterPanelListener).
 */
public class MultiSelectPanel {
    private static final String MAIN = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    private final SheetTable table;
    private final CellRangeAddress range;
    private final int column;

    /** The panel of the column of the auto filter's range. */
    public MultiSelectPanel(SheetTable table, CellRangeAddress range, int column) {
        this.table = table;
        this.range = range;
        this.column = column;
    }
    public FilterPanelListener getFilterPanelListener() {
        return table;
    }
    public SheetTable getTable() {
        return table;
    }
    /** What clearFilter resets: the table. */
    public Object getResetTarget() {
        return table;
    }
    public CellRangeAddress getFilterRange() {
        return range;
    }
    public int getFilterColumn() {
        return column;
    }
    private Sheet sheet() {
        return table.getActiveSheet().getSource();
    }
    /** The column's cells below the heading (null where a row or cell is missing). */
    private List<Cell> cells() {
        List<Cell> cells = new ArrayList<>();
        for (int r = range.getFirstRow() + 1; r <= range.getLastRow(); r++) {
            Row row = sheet().getRow(r);
            cells.add(row == null ? null : row.getCell(column));
        }
        return cells;
    }
    /** What the blank cells are listed as. */
    private String blank() {
        return table.getContext().getString(com.syrotro.office.base.R.string.a0000_BLANK_STR);
    }
    /**
     * The column's values as shown, each once: numbers in ascending order, then texts in
     * alphabetical order, then the blank cells' entry if there are any.
     */
    public Vector<String> getFilterData() {
        java.util.TreeMap<Double, String> numbers = new java.util.TreeMap<>();
        java.util.TreeSet<String> texts = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        boolean blanks = false;
        for (Cell cell : cells()) {
            String shown = shown(cell);
            if (shown.isEmpty()) {
                blanks = true;
            } else if (isNumber(cell)) {
                numbers.putIfAbsent(cell.getNumericCellValue(), shown);
            } else {
                texts.add(shown);
            }
        }
        Vector<String> values = new Vector<>();
        for (String shown : numbers.values()) {
            if (!values.contains(shown)) {
                values.add(shown);
            }
        }
        for (String shown : texts) {
            if (!values.contains(shown)) {
                values.add(shown);
            }
        }
        if (blanks) {
            values.add(blank());
        }
        return values;
    }
    private static boolean isNumber(Cell cell) {
        return cell.getCellType() == CellType.NUMERIC
                || cell.getCellType() == CellType.FORMULA && cell.getCachedFormulaResultType() == CellType.NUMERIC;
    }
    /** The kind of the column's values: 1 numbers, 2 dates, else 0 (text). */
    public int getDataType() {
        int type = -1;
        for (Cell cell : cells()) {
            if (shown(cell).isEmpty()) {
                continue;
            }
            int kind = !isNumber(cell) ? 0 : DateUtil.isCellDateFormatted(cell) ? 2 : 1;
            type = type == -1 || type == kind ? kind : 0;
        }
        return Math.max(type, 0);
    }
    /** The column's fills, each once in the order of its cells (0xRRGGBB), then -1 if a cell has none. */
    public int[] getFillIndexes() {
        List<Integer> fills = new ArrayList<>();
        boolean none = false;
        for (Cell cell : cells()) {
            int fill = fillOf(cell);
            none |= fill < 0;
            if (fill >= 0 && !fills.contains(fill)) {
                fills.add(fill);
            }
        }
        if (none) {
            fills.add(-1);
        }
        return fills.stream().mapToInt(Integer::intValue).toArray();
    }
    /** The column's font colours, each once in the order of its cells, then null if a cell's is automatic. */
    public com.android.b.a.g[] getFontColors() {
        List<Integer> colors = new ArrayList<>();
        boolean automatic = false;
        for (Cell cell : cells()) {
            Integer color = fontOf(cell);
            automatic |= color == null;
            if (color != null && !colors.contains(color)) {
                colors.add(color);
            }
        }
        List<com.android.b.a.g> fonts = new ArrayList<>();
        for (int color : colors) {
            fonts.add(new com.android.b.a.g(color));
        }
        if (automatic) {
            fonts.add(null);
        }
        return fonts.toArray(new com.android.b.a.g[0]);
    }
    /** Whether the column has a filter. */
    public boolean isFiltered() {
        return filterColumn(sheet(), range, column) != null;
    }
    /** The column's filter: -1 none, 4 a colour, 9 values (all of them kept), 10 values (some kept). */
    public int getListIndex() {
        Element filter = filterColumn(sheet(), range, column);
        if (filter == null) {
            return -1;
        }
        if (child(filter, "colorFilter") != null) {
            return 4;
        }
        int[] kept = getSelectedIndexes();
        return kept != null && kept.length == getFilterData().size() ? 9 : 10;
    }
    /** The colour filter's kind: 0 a fill, 1 a font colour. */
    public int getCompIndex() {
        Element color = child(filterColumn(sheet(), range, column), "colorFilter");
        return color != null && isFalse(color.getAttribute("cellColor")) ? 1 : 0;
    }
    /**
     * What the column's filter keeps: of values, their places in getFilterData; of a colour, {0,
     * the fill's index or the font's colour}, or {1} for no fill or the automatic colour; null
     * without a filter.
     */
    public int[] getSelectedIndexes() {
        Element filter = filterColumn(sheet(), range, column);
        if (filter == null) {
            return null;
        }
        Element color = child(filter, "colorFilter");
        if (color != null) {
            Integer wanted = dxfColor(sheet(), color);
            return wanted == null ? new int[] {1} : new int[] {0, wanted};
        }
        Vector<String> data = getFilterData();
        boolean blanks = false;
        for (Cell cell : cells()) {
            blanks |= shown(cell).isEmpty();
        }
        List<Integer> kept = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // the blank cells' entry is the last one
            if (keeps(filter, blanks && i == data.size() - 1 ? "" : data.get(i))) {
                kept.add(i);
            }
        }
        return kept.stream().mapToInt(Integer::intValue).toArray();
    }

    /** The cell's value as the grid shows it ("" for none). */
    public static String shown(Cell cell) {
        if (cell == null) {
            return "";
        }
        org.apache.poi.ss.usermodel.DataFormatter formatter = new org.apache.poi.ss.usermodel.DataFormatter();
        try {
            return formatter.formatCellValue(cell, cell.getSheet().getWorkbook().getCreationHelper().createFormulaEvaluator());
        } catch (RuntimeException e) {
            return formatter.formatCellValue(cell);
        }
    }
    /** The colour of the cell's solid fill as 0xRRGGBB, or -1 for none. */
    public static int fillOf(Cell cell) {
        if (cell == null || cell.getCellStyle().getFillPattern() != FillPatternType.SOLID_FOREGROUND) {
            return -1;
        }
        org.apache.poi.ss.usermodel.Color color = cell.getCellStyle().getFillForegroundColorColor();
        return color instanceof XSSFColor && ((XSSFColor) color).getRGB() != null ? rgb(((XSSFColor) color).getRGB()) : 0xFFFFFF;
    }
    /** The colour of the cell's font as 0xAARRGGBB, or null for the automatic colour. */
    public static Integer fontOf(Cell cell) {
        if (cell == null) {
            return null;
        }
        XSSFFont font = (XSSFFont) cell.getSheet().getWorkbook().getFontAt(cell.getCellStyle().getFontIndex());
        XSSFColor color = font.getXSSFColor();
        return color == null || color.isAuto() || color.getRGB() == null ? null : 0xFF000000 | rgb(color.getRGB());
    }
    /** 0xRRGGBB of RGB or ARGB bytes. */
    private static int rgb(byte[] bytes) {
        int at = bytes.length - 3;
        return (bytes[at] & 0xFF) << 16 | (bytes[at + 1] & 0xFF) << 8 | bytes[at + 2] & 0xFF;
    }
    private static boolean isFalse(String value) {
        return "0".equals(value) || "false".equals(value);
    }

    /** The filterColumn element of the column in the sheet's auto filter, or null. */
    public static Element filterColumn(Sheet sheet, CellRangeAddress range, int column) {
        for (Node n = autoFilter(sheet).getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "filterColumn".equals(n.getLocalName())
                    && String.valueOf(column - range.getFirstColumn()).equals(((Element) n).getAttribute("colId"))) {
                return (Element) n;
            }
        }
        return null;
    }
    private static Node autoFilter(Sheet sheet) {
        return ((XSSFSheet) sheet).getCTWorksheet().getAutoFilter().getDomNode();
    }
    private static Element child(Element parent, String name) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }
    /** Whether a values filter keeps the shown text ("" a blank cell). */
    private static boolean keeps(Element filter, String shown) {
        Element values = child(filter, "filters");
        if (values == null) {
            return true;
        }
        if (shown.isEmpty()) {
            return "1".equals(values.getAttribute("blank")) || "true".equals(values.getAttribute("blank"));
        }
        for (Node n = values.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "filter".equals(n.getLocalName()) && shown.equalsIgnoreCase(((Element) n).getAttribute("val"))) {
                return true;
            }
        }
        return false;
    }
    /** The colour a colour filter keeps: the fill's (0xRRGGBB) or the font's (0xAARRGGBB), null for none. */
    private static Integer dxfColor(Sheet sheet, Element color) {
        CTDxf dxf = ((XSSFWorkbook) sheet.getWorkbook()).getStylesSource().getDxfAt(Integer.parseInt(color.getAttribute("dxfId")));
        if (isFalse(color.getAttribute("cellColor"))) {
            return dxf.isSetFont() && dxf.getFont().sizeOfColorArray() > 0 && dxf.getFont().getColorArray(0).isSetRgb()
                    ? 0xFF000000 | rgb(dxf.getFont().getColorArray(0).getRgb()) : null;
        }
        return dxf.isSetFill() && dxf.getFill().isSetPatternFill() && dxf.getFill().getPatternFill().isSetFgColor()
                && dxf.getFill().getPatternFill().getFgColor().isSetRgb()
                ? rgb(dxf.getFill().getPatternFill().getFgColor().getRgb()) : null;
    }
    /** Whether the filter (a filterColumn element) keeps the cell's row. */
    public static boolean accepts(Element filter, Cell cell, Sheet sheet) {
        Element color = child(filter, "colorFilter");
        if (color == null) {
            return keeps(filter, shown(cell));
        }
        Integer wanted = dxfColor(sheet, color);
        if (isFalse(color.getAttribute("cellColor"))) {
            return java.util.Objects.equals(wanted, fontOf(cell));
        }
        return (wanted == null ? -1 : wanted) == fillOf(cell);
    }
    /**
     * Gives the column the filter: values (Object[] of the texts as shown, with the blank cells
     * when blanks) or a colour (fill: the fill's index, null none; font: its colour g, null
     * automatic); the filter the column had goes.
     */
    public static void setFilter(Sheet sheet, CellRangeAddress range, int column, int type, int subType, Object config, boolean blanks,
            String blankText) {
        removeFilter(sheet, range, column);
        Node autoFilter = autoFilter(sheet);
        org.w3c.dom.Document document = autoFilter.getOwnerDocument();
        Element filter = document.createElementNS(MAIN, "filterColumn");
        filter.setAttribute("colId", String.valueOf(column - range.getFirstColumn()));
        if (type == 4) {
            CTDxf dxf = CTDxf.Factory.newInstance();
            Integer rgb = config instanceof com.android.b.a.g ? (Integer) ((com.android.b.a.g) config).d() : (Integer) config;
            if (subType == 0) {
                org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPatternFill fill = dxf.addNewFill().addNewPatternFill();
                if (rgb != null) {
                    fill.setPatternType(org.openxmlformats.schemas.spreadsheetml.x2006.main.STPatternType.SOLID);
                    fill.addNewFgColor().setRgb(argb(rgb));
                    fill.addNewBgColor().setRgb(argb(rgb));
                }
            } else {
                org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFont font = dxf.addNewFont();
                if (rgb != null) {
                    font.addNewColor().setRgb(argb(rgb));
                }
            }
            Element color = document.createElementNS(MAIN, "colorFilter");
            color.setAttribute("dxfId", String.valueOf(((XSSFWorkbook) sheet.getWorkbook()).getStylesSource().putDxf(dxf) - 1));
            if (subType != 0) {
                color.setAttribute("cellColor", "0");
            }
            filter.appendChild(color);
        } else {
            Element values = document.createElementNS(MAIN, "filters");
            if (blanks) {
                values.setAttribute("blank", "1");
            }
            for (Object value : (Object[]) config) {
                if (!String.valueOf(value).equals(blankText)) {
                    Element one = document.createElementNS(MAIN, "filter");
                    one.setAttribute("val", String.valueOf(value));
                    values.appendChild(one);
                }
            }
            filter.appendChild(values);
        }
        autoFilter.insertBefore(filter, autoFilter.getFirstChild());
    }
    private static byte[] argb(int rgb) {
        return new byte[] {(byte) 0xFF, (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb};
    }
    /** Takes the column's filter away. */
    public static void removeFilter(Sheet sheet, CellRangeAddress range, int column) {
        Element filter = filterColumn(sheet, range, column);
        if (filter != null) {
            filter.getParentNode().removeChild(filter);
        }
    }
}
