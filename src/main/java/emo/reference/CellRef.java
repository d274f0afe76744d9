package emo.reference;

/** Document engine stand-in: only the members the app calls; see README. */
public class CellRef {
    public int endColumn;
    public int endRow;
    public int startColumn;
    public int startRow;
    public CellRef() {
    }
    public int getType() {
        return 0;
    }
}
