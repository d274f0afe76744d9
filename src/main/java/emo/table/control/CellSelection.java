package emo.table.control;

/** Document engine stand-in: see README. An editor whose table cells a finger drawn across them selects (Word's view, a slide's table). */
public interface CellSelection {
    /** The selected cells, row by row; none while none are. */
    java.util.List<?> getSelectedCells();
    /** Of the selected cells, where they are more than one: the rows (kind 0) or columns (1) they cover; 0 otherwise. */
    int getSelectedCount(int kind);
}
