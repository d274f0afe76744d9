package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. A sheet's view (its table). */
public class SpreadsheetPane extends emo.ss.control.TableView {
    public SpreadsheetPane(android.content.Context context) {
        super(context);
    }
    public emo.core.sheet.Sheet getActiveSheet() {
        return null;
    }
    public emo.model.book.WorkbookModel getModel() {
        return null;
    }
}
