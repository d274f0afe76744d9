package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class CellRange {
    public CellRange() {
    }
    public int getEndColumn() {
        return 0;
    }
    public int getEndRow() {
        return 0;
    }
    public int getStartColumn() {
        return 0;
    }
    public int getStartRow() {
        return 0;
    }
    public int getLastRow() {
        return 0;
    }
    public int getColumnCount() {
        return 0;
    }
    public int getLastColumn() {
        return 0;
    }
    public int getRowCount() {
        return 0;
    }
}
