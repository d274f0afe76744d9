/*
 * Holds a block of cells by its first and last row and column, both ends counted in, and derives
 * its row and column counts from those bounds; the no-argument form leaves every bound at 0, which
 * reads as one cell at the corner.
 */
package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class CellRange {
    private int startRow;
    private int startColumn;
    private int endRow;
    private int endColumn;

    public CellRange() {
    }
    public CellRange(int startRow, int startColumn, int endRow, int endColumn) {
        this.startRow = startRow;
        this.startColumn = startColumn;
        this.endRow = endRow;
        this.endColumn = endColumn;
    }
    public int getEndColumn() {
        return endColumn;
    }
    public int getEndRow() {
        return endRow;
    }
    public int getStartColumn() {
        return startColumn;
    }
    public int getStartRow() {
        return startRow;
    }
    /** The last row (getEndRow). */
    public int getLastRow() {
        return endRow;
    }
    public int getColumnCount() {
        // Both ends count, so columns 3 to 7 give 7 - 3 + 1 = 5.
        return endColumn - startColumn + 1;
    }
    /** The last column (getEndColumn). */
    public int getLastColumn() {
        return endColumn;
    }
    public int getRowCount() {
        return endRow - startRow + 1;
    }
    public void setStart(int row, int column) {
    }
    public void setEnd(int row, int column) {
    }
}
