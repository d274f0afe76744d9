package emo.ss.beans.border;

/** Document engine stand-in: only the members the app calls; see README. */
public class SelectBorder {
    public SelectBorder() {
    }
    public int getEndRow() {
        return 0;
    }
    public int getStartRow() {
        return 0;
    }
    public static void moveTo(int a0, int a1) {
    }
}
