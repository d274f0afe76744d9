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
    public void setStart(int row, int column) {
        table.stopEditing();
        table.selectRange(row, column, row, column);
    }
    @Override
    public void setEnd(int row, int column) {
        table.selectRange(table.getActiveRow(), table.getActiveColumn(), row, column);
    }
    public void startAt(int row, int column) {
        table.stopEditing();
        table.startArea(row, column);
    }
    public void extendTo(int row, int column) {
        java.util.Vector<emo.doors.CellRange> areas = table.getSelectVector();
        areas.remove(0);
        areas.add(new emo.doors.CellRange(Math.min(row, table.getActiveRow()), Math.min(column, table.getActiveColumn()),
                Math.max(row, table.getActiveRow()), Math.max(column, table.getActiveColumn())));
        table.selectAreas(areas, table.getActiveRow(), table.getActiveColumn());
    }
}
