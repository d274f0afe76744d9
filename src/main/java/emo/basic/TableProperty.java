package emo.basic;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableProperty {
    public TableProperty(int a0, int a1, int a2, float a3, int[] a4) {
    }
}
