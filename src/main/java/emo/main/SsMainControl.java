package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class SsMainControl extends emo.ss.main.SsControl {
    public SsMainControl() {
        super();
    }
    /** The editor of the active cell of the sheet the window shows (its formula bar), else null. */
    public static java.lang.Object getActiveEditor() {
        emo.ss.control.SheetTable table = emo.main.MainApp.getInstance().getActiveTable();
        return table == null ? null : table.getCellEditor();
    }
    public void activateSheet(emo.core.sheet.Sheet sheet) {
    }
}
