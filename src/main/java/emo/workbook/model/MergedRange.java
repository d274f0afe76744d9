package emo.workbook.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class MergedRange {
    public MergedRange() {
    }
    public static int getEndColumn() {
        return 0;
    }
    public static int getEndRow() {
        return 0;
    }
}
