package emo.fc.oox;

import emo.doors.CellRange;

/** Document engine stand-in: cell and range names of a sheet's XML (SpreadsheetML). */
public class CellUtil {
    /** "A1" for row 0, column 0; columns run A..Z, AA..AZ, ... */
    public static String getCellName(int row, int column) {
        StringBuilder name = new StringBuilder();
        for (int c = column; c >= 0; c = c / 26 - 1) {
            name.insert(0, (char) ('A' + c % 26));
        }
        return name.append(row + 1).toString();
    }

    /** "A1:C3" for the range's first and last cells. */
    public static String getRangeName(CellRange range) {
        return getCellName(range.getStartRow(), range.getStartColumn()) + ":"
                + getCellName(range.getEndRow(), range.getEndColumn());
    }

    /** The spans attribute of a row: its first and last columns, "1:5". */
    public static String getSpans(int firstColumn, int lastColumn) {
        return firstColumn + ":" + lastColumn;
    }

    /** Four upper-case hex digits of the character, as in the escape _xHHHH_. */
    public static String getHexString(char ch) {
        return String.format("%04X", (int) ch);
    }
}
