package emo.basic;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableProperty {
    public TableProperty(int rows, int columns, int a2, float a3, int[] a4) {
    }
}
