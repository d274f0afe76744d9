package emo.api.table.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ITable {
    public ITable() {
    }
    public emo.api.table.model.ICell getCell(long a0, emo.doc.io.load.LoadParams a1) {
        return null;
    }
    public void getEndRow() {
    }
    public void getStartRow() {
    }
}
