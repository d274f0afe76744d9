package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class SpreadsheetPane extends android.view.View {
    public SpreadsheetPane(android.content.Context a0) {
        super(a0);
    }
    public emo.workbook.model.Sheet getActiveSheet() {
        return null;
    }
    public emo.ss.control.Model getModel() {
        return null;
    }
}
