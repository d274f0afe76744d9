package emo.table.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WorkbookModel {
    public java.util.Vector<emo.table.model.Sheet> getSheetVector() {
        return null;
    }
    public java.lang.Object getSheet() {
        return null;
    }
    public java.lang.String getOnlyName() {
        return null;
    }
}
