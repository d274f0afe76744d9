package emo.ss1;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetData {
    public SheetData() {
    }
    public java.lang.Object getInkList() {
        return null;
    }
    public static int getLastColumn() {
        return 0;
    }
    public int getLastRow(int a0) {
        return 0;
    }
    public int getLastRowInColumn(int a0) {
        return 0;
    }
    public int getLastColumnInRow(int a0) {
        return 0;
    }
}
