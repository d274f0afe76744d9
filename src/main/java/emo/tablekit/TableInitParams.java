package emo.tablekit;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableInitParams {
    public TableInitParams() {
    }
    /** The rows and columns of the table to make. */
    private int rows, columns;
    public TableInitParams(int a0, int a1, int a2, float a3, int[] a4) {
        rows = a0;
        columns = a1;
    }
    public int getRows() {
        return rows;
    }
    public int getColumns() {
        return columns;
    }
}
