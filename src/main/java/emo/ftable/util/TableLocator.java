package emo.ftable.util;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableLocator {
    public TableLocator() {
    }
    public static emo.api.table.model.ITable getTable(emo.doc.io.load.LoadParams document, long[] offsets) {
        return null;
    }
}
