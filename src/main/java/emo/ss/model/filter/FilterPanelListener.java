package emo.ss.model.filter;

/**
 * Document engine stand-in: only the members the app calls; see README. What applies a filter
 * panel's choice to a column of a sheet's auto filter (the sheet's table, SheetTable): type 9 or 10
 * keeps the rows whose value is one of the config's values (Object[] of the values as shown; the
 * blank cells kept with blanks), type 4 those whose fill (subType 0: config the fill's index, null
 * none) or font colour (subType 1: config the colour, null automatic) is the given one;
 * clearFilter takes the column's filter away.
 */
public interface FilterPanelListener {
    void clearFilter(java.lang.Object target, org.apache.poi.ss.util.CellRangeAddress range, int column);

    void applyFilter(emo.ss.control.SheetTable table, org.apache.poi.ss.util.CellRangeAddress range, int column, int type,
            int subType, java.lang.Object config, boolean blanks);
}
