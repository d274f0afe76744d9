package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. Cell addresses in A1 style. */
public class AddressUtil {
    /** The name of the column at index (0: A, 26: AA). */
    public static java.lang.String getColumnName(int index) {
        return org.apache.poi.ss.util.CellReference.convertNumToColString(index);
    }
    /** The address of the columnCount columns and rowCount rows from column column, row row: "C5", or "C5:D7". */
    public static java.lang.String getRangeAddress(int column, int row, int columnCount, int rowCount) {
        java.lang.String start = getColumnName(column) + (row + 1);
        return columnCount <= 1 && rowCount <= 1 ? start : start + ":" + getColumnName(column + columnCount - 1) + (row + rowCount);
    }
}
