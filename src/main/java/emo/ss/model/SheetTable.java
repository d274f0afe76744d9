package emo.ss.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetTable {
    public emo.table.model.Sheet getActiveSheet() {
        return null;
    }
}
