package emo.ss1;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetData {
    /** The ink strokes drawn on the sheet in sign mode, kept while the window is open. */
    private final java.util.List<Object> inkList = new java.util.ArrayList<>();

    public SheetData() {
    }
    public java.lang.Object getInkList() {
        return inkList;
    }
    public static int getLastColumn() {
        return 0;
    }
    public int getLastRow(int column) {
        return 0;
    }
    public int getLastRowInColumn(int column) {
        return 0;
    }
    public int getLastColumnInRow(int row) {
        return 0;
    }
}
