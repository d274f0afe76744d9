package emo.api.table.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ITable {
    public ITable() {
    }
    public emo.api.table.model.ICell getCell(long offset, emo.doc.io.load.LoadParams document) {
        return null;
    }
    public void getEndRow() {
    }
    public void getStartRow() {
    }
}
