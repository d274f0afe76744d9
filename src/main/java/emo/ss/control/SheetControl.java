package emo.ss.control;

/**
 * Document engine stand-in: only the members the app calls; see README. The sheet window's pane:
 * its view is a SheetTable over the binder's workbook; it shows or hides the formula bar (538),
 * inserts or deletes the active row (223, 227), finds a text in the sheet's cells (68, 70, 71),
 * formats the active cell: bold, italic (53, 54), alignment (45-47, 121-123), number format (204-206,
 * 209, 218); inserts a chart of the selected range (41) and a picture (234); the desk window's status
 * bar puts its info 1, a plain status view, in place of its own.
 */
public class SheetControl implements emo.main.ApplicationPane {
    private SheetTable table;
    private int foundCount;
    private emo.ss.c.i statusView;

    public SheetControl() {
    }
    public SheetControl(android.app.Activity a0, emo.doors.DocumentBinder a1, java.lang.Object a2, int a3) {
        table = new SheetTable(a0, a1);
        statusView = new emo.ss.c.i(a0);
    }
    @Override
    public android.view.View getView() {
        return table;
    }
    /** 1: the status view of the desk window's status bar. */
    @Override
    public java.lang.Object getApplicationInfo(int a0, java.lang.Object a1) {
        return a0 == 1 ? statusView : null;
    }
    /**
     * 13: the zoom percent the sheet is drawn at; 68: the count of cells the last find found; 284:
     * the active cell's flags (bit 0: it is in a merged range); 622: the scroll of the sheet for
     * the desk's scroll bars (the grid fills the view, nothing beyond); 286: whether the active
     * cell wraps its text.
     */
    @Override
    public java.lang.Object getActionValue(int a0, java.lang.Object[] a1) {
        return a0 == 13 ? Math.round(table.getZoom() * 100)
                : a0 == emo.main.IEventConstants.EVENT_APP_SCROLL_INTERFACE ? new emo.main.ViewScroll(table, horizontal -> 0)
                : a0 == emo.main.IEventConstants.EVENT_WRAP ? table.isActiveCellWrapped()
                : a0 == emo.main.IEventConstants.EVENT_FIND_ALL ? foundCount
                : a0 == emo.main.IEventConstants.EVENT_MERGE_CELLS ? (table.isActiveCellMerged() ? 1 : 0) : null;
    }
    /** 13: the sheet is drawn at the zoom percent. */
    @Override
    public void actionEvent(int a0, java.lang.Object a1) {
        if (a0 == 13) {
            table.setZoom(((Number) a1).floatValue() / 100);
        } else if (a0 == emo.main.IEventConstants.EVENT_FORMULA_BAR) {
            emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().getView()
                    .setVisibility((Boolean) a1 ? android.view.View.VISIBLE : android.view.View.GONE);
        } else if (a0 == emo.main.IEventConstants.EVENT_SS_INSERT_CELL_ROW || a0 == emo.main.IEventConstants.EVENT_SS_DELETE_CELL_ROW) {
            table.insertOrDeleteRow(a0 == emo.main.IEventConstants.EVENT_SS_INSERT_CELL_ROW);
        } else if (a0 == emo.main.IEventConstants.EVENT_FIND_ALL) {
            Object[] find = (Object[]) a1;
            foundCount = table.find((String) find[2], (Boolean) find[0], (Boolean) find[1], (Boolean) find[3]);
        } else if (a0 == emo.main.IEventConstants.EVENT_FIND_NEXT || a0 == emo.main.IEventConstants.EVENT_FIND_PREVIOUS) {
            Object[] find = (Object[]) a1;
            table.findNext((String) find[2], (Boolean) find[0], (Boolean) find[1], a0 == emo.main.IEventConstants.EVENT_FIND_NEXT);
        } else if (a0 == emo.main.IEventConstants.EVENT_INSERT_CHART) {
            table.insertChart((int[]) a1);
        } else if (a0 == emo.main.IEventConstants.EVENT_INSERT_PICTURE) {
            table.insertPicture((String) a1);
        } else {
            table.formatActiveCell(a0, a1);
        }
    }
    public java.lang.Object getMode() {
        return null;
    }
}
