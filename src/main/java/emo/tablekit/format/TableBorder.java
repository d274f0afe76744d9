package emo.tablekit.format;

/**
 * Document engine stand-in: only the members the app calls; see README. A Word table's borders
 * as the border pop-ups edit them (143 gives them, 142 takes them back): the sheets' BorderAttr.
 */
public class TableBorder extends emo.sheet.border.BorderAttr {
    public TableBorder() {
    }
    /** The borders of a table of the rows and columns, none drawn. */
    public TableBorder(int rows, int columns) {
        super(rows, columns);
    }
    public java.lang.Object getColor() {
        return null;
    }
    public java.lang.Object getLineColor() {
        return null;
    }
}
