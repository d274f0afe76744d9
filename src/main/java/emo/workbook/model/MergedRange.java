package emo.workbook.model;

/** Document engine stand-in: only the members the app calls; see README. A range of merged cells. */
public class MergedRange extends emo.doors.CellRange {
    public MergedRange() {
    }
    public MergedRange(int startRow, int startColumn, int endRow, int endColumn) {
        super(startRow, startColumn, endRow, endColumn);
    }
}
