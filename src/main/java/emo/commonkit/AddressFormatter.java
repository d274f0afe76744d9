package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class AddressFormatter {
    public AddressFormatter() {
    }
    /** Whether a1 rows by a2 columns are a range that a sheet holds. */
    public static boolean checkRange(int a0, int a1, int a2, boolean a3) {
        org.apache.poi.ss.SpreadsheetVersion version = org.apache.poi.ss.SpreadsheetVersion.EXCEL2007;
        return a1 >= 1 && a2 >= 1 && a1 <= version.getMaxRows() && a2 <= version.getMaxColumns();
    }
    /** The address of the a4 rows and a5 columns from row a2, column a3, in A1 style: "B3", or "B3:C5". */
    public static java.lang.String formatAddress(int a0, int a1, int a2, int a3, int a4, int a5, java.lang.Object a6, java.lang.Object a7) {
        return AddressUtil.getRangeAddress(a3, a2, a5, a4);
    }
}
