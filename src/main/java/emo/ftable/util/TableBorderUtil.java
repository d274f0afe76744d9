package emo.ftable.util;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableBorderUtil {
    public TableBorderUtil() {
    }
    /**
     * The borders of the caret's table as the border pop-ups edit them (null out of a table): its
     * rows and grid columns; its top, bottom, left, right and inside edges each drawn (one not set
     * is, as the view draws it) in its line style, width and colour, or not; its cell's diagonals.
     */
    public static emo.tablekit.format.TableBorder getBorder(emo.wp.control.WordControl word) {
        org.apache.poi.xwpf.usermodel.XWPFTableCell cell = word.getTableCell();
        if (cell == null) {
            return null;
        }
        org.apache.poi.xwpf.usermodel.XWPFTable table = cell.getTableRow().getTable();
        emo.tablekit.format.TableBorder border = new emo.tablekit.format.TableBorder(table.getNumberOfRows(), emo.wp.control.WordControl.gridColumns(table));
        org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType[] types = {table.getTopBorderType(), table.getBottomBorderType(), table.getLeftBorderType(),
            table.getRightBorderType(), table.getInsideHBorderType(), table.getInsideVBorderType()};
        int[] sizes = {table.getTopBorderSize(), table.getBottomBorderSize(), table.getLeftBorderSize(), table.getRightBorderSize(),
            table.getInsideHBorderSize(), table.getInsideVBorderSize()};
        String[] colours = {table.getTopBorderColor(), table.getBottomBorderColor(), table.getLeftBorderColor(), table.getRightBorderColor(),
            table.getInsideHBorderColor(), table.getInsideVBorderColor()};
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcBorders diagonals = cell.getCTTc().isSetTcPr() ? cell.getCTTc().getTcPr().getTcBorders() : null;
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder[] lines = {diagonals == null ? null : diagonals.getTl2Br(), diagonals == null ? null : diagonals.getTr2Bl()};
        for (int edge = 0; edge < 8; edge++) {
            String line = edge < 6 || lines[edge - 6] == null ? "none" : lines[edge - 6].getVal().toString();
            org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType type = edge < 6 ? types[edge] : java.util.Arrays.stream(org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.values())
                    .filter(each -> each.name().replace("_", "").equalsIgnoreCase(line)).findFirst().orElse(org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.SINGLE);
            int size = edge < 6 ? sizes[edge] : lines[edge - 6] == null || lines[edge - 6].getSz() == null ? -1 : lines[edge - 6].getSz().intValue();
            Object colour = edge < 6 ? colours[edge] : lines[edge - 6] == null ? null : lines[edge - 6].getColor();
            if (colour instanceof byte[]) {
                colour = String.format("%06X", new java.math.BigInteger(1, (byte[]) colour));
            }
            if (type != org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.NONE && type != org.apache.poi.xwpf.usermodel.XWPFTable.XWPFBorderType.NIL) {
                border.setEdge(edge, true, emo.wp.control.WordActionManager.lineStyle(type), size < 0 ? 0.5f : size / 8f,
                        new com.android.b.a.g(colour != null && String.valueOf(colour).matches("[0-9A-Fa-f]{6}") ? 0xff000000 | Integer.parseInt(String.valueOf(colour), 16) : 0xff000000));
                border.setBorderType(4);
            }
        }
        return border;
    }
}
