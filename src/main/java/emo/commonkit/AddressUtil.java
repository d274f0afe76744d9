package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. Cell addresses in A1 style. */
public class AddressUtil {
    /** The name of column a0 (0: A, 26: AA). */
    public static java.lang.String getColumnName(int a0) {
        return org.apache.poi.ss.util.CellReference.convertNumToColString(a0);
    }
    /** The address of the a2 columns and a3 rows from column a0, row a1: "C5", or "C5:D7". */
    public static java.lang.String getRangeAddress(int a0, int a1, int a2, int a3) {
        java.lang.String start = getColumnName(a0) + (a1 + 1);
        return a2 <= 1 && a3 <= 1 ? start : start + ":" + getColumnName(a0 + a2 - 1) + (a1 + a3);
    }
}
