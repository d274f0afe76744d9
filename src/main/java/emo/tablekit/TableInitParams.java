package emo.tablekit;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableInitParams {
    public TableInitParams() {
    }
    /** The rows and columns of the table to make, and the code of its table style (the first of a4). */
    private int rows, columns, style;
    public TableInitParams(int a0, int a1, int a2, float a3, int[] a4) {
        rows = a0;
        columns = a1;
        style = a4 == null || a4.length == 0 ? 0 : a4[0];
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
