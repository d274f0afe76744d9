package emo.ss.beans.select;

/**
 * Document engine stand-in: only the members the app calls; see README. The selected range of a
 * table: setting its start and end (or starting another area beside it, then extending that)
 * selects those cells. A cell being edited is entered first.
 */
public class SelectRange extends emo.doors.CellRange {
    private final emo.ss.control.SheetTable table;

    public SelectRange(emo.ss.control.SheetTable table) {
        this.table = table;
    }
    @Override
    public void setStart(int a0, int a1) {
        table.stopEditing();
        table.selectRange(a0, a1, a0, a1);
    }
    @Override
    public void setEnd(int a0, int a1) {
        table.selectRange(table.getActiveRow(), table.getActiveColumn(), a0, a1);
    }
    public void startAt(int a0, int a1) {
        table.stopEditing();
        table.startArea(a0, a1);
    }
    public void extendTo(int a0, int a1) {
        java.util.Vector<emo.doors.CellRange> areas = table.getSelectVector();
        areas.remove(0);
        areas.add(new emo.doors.CellRange(Math.min(a0, table.getActiveRow()), Math.min(a1, table.getActiveColumn()),
                Math.max(a0, table.getActiveRow()), Math.max(a1, table.getActiveColumn())));
        table.selectAreas(areas, table.getActiveRow(), table.getActiveColumn());
    }
}
