package emo.ss.dialog.location;

/** Document engine stand-in: only the members the app calls; see README. */
public class LocationParser {
    public LocationParser(emo.model.book.WorkbookModel a0) {
    }
    public static java.lang.String normalize(emo.api.grid.Workbook a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.Object printState;
    public java.lang.String applyFormula(java.lang.String a0, boolean a1) {
        return null;
    }
}
