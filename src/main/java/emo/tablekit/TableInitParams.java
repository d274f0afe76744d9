package emo.tablekit;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableInitParams {
    public TableInitParams() {
    }
    /** The rows and columns of the table to make, and the code of its table style (the first of styles). */
    private int rows, columns, style;
    public TableInitParams(int rowCount, int columnCount, int a2, float a3, int[] styles) {
        rows = rowCount;
        columns = columnCount;
        style = styles == null || styles.length == 0 ? 0 : styles[0];
    }
    public int getStyle() {
        return style;
    }
    public int getRows() {
        return rows;
    }
    public int getColumns() {
        return columns;
    }
}
