package emo.ss.control;

/**
 * Document engine stand-in: only the members the app calls; see README. The sheet window's pane:
 * its view is a SheetTable over the binder's workbook; it shows or hides the formula bar (538).
 */
public class SheetControl implements emo.main.ApplicationPane {
    private SheetTable table;

    public SheetControl() {
    }
    public SheetControl(android.app.Activity a0, emo.doors.DocumentBinder a1, java.lang.Object a2, int a3) {
        table = new SheetTable(a0, a1);
    }
    @Override
    public android.view.View getView() {
        return table;
    }
    @Override
    public void actionEvent(int a0, java.lang.Object a1) {
        if (a0 == emo.main.IEventConstants.EVENT_FORMULA_BAR) {
            emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().getView()
                    .setVisibility((Boolean) a1 ? android.view.View.VISIBLE : android.view.View.GONE);
        } else if (a0 == 13) {
            table.setZoom((Float) a1 / 100);
        }
    }
    /** Action 13: the table's zoom in percent. */
    @Override
    public java.lang.Object getActionValue(int a0, java.lang.Object[] a1) {
        return a0 == 13 ? (int) (table.getZoom() * 100) : null;
    }
    public java.lang.Object getMode() {
        return null;
    }
}
