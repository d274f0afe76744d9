package emo.model.sheet;

/** Document engine stand-in: only the members the app calls; see README. */
public class WorkbookModel {
    public WorkbookModel() {
    }
    public static java.lang.String getOnlyName() {
        return null;
    }
    public java.lang.Object getSheet() {
        return null;
    }
    public java.util.Vector<emo.workbook.model.Sheet> getSheetVector() {
        return null;
    }
}
