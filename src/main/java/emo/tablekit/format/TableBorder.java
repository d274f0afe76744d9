package emo.tablekit.format;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableBorder {
    public TableBorder() {
    }
    public java.lang.Object getColor() {
        return null;
    }
    public java.lang.Object getLineColor() {
        return null;
    }
}
