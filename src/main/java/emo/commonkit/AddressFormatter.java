package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class AddressFormatter {
    public AddressFormatter() {
    }
    /** Whether rowCount rows by columnCount columns are a range that a sheet holds. */
    public static boolean checkRange(int a0, int rowCount, int columnCount, boolean a3) {
        org.apache.poi.ss.SpreadsheetVersion version = org.apache.poi.ss.SpreadsheetVersion.EXCEL2007;
        return rowCount >= 1 && columnCount >= 1 && rowCount <= version.getMaxRows() && columnCount <= version.getMaxColumns();
    }
    /** The address of the rowCount rows and columnCount columns from row row, column column, in A1 style: "B3", or "B3:C5". */
    public static java.lang.String formatAddress(int a0, int a1, int row, int column, int rowCount, int columnCount, java.lang.Object a6, java.lang.Object a7) {
        return AddressUtil.getRangeAddress(column, row, columnCount, rowCount);
    }
}
