package emo.reference;

/**
 * Document engine stand-in: only the members the app calls; see README. An area a reference
 * names: its rows and columns, and the sheet and workbook its text gives (null when none); its
 * type is 3 for a cell, 4 for a range, 17 and 18 for a cell and a range of a named sheet.
 */
public class RangeInfo extends emo.clipboard.ClipContent {
    public java.lang.String bookPath;
    public java.lang.String qualifier;
    private final short type;
    private final int sheetID;

    public RangeInfo(short type, java.lang.String bookPath, java.lang.String sheetName, int sheetID,
            int startRow, int startColumn, int endRow, int endColumn) {
        this.type = type;
        this.bookPath = bookName = bookPath;
        this.sheetName = sheetName;
        this.sheetID = sheetID;
        this.startRow = startRow;
        this.startColumn = startColumn;
        this.endRow = endRow;
        this.endColumn = endColumn;
    }
    public short getType() {
        return type;
    }
    /** The ID of the sheet the text names, -1 when it names none. */
    public int getStartSheetID() {
        return sheetID;
    }
    public int getEndSheetID() {
        return sheetID;
    }
}
