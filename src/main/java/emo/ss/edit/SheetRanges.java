package emo.ss.edit;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetRanges {
    /** Cuts each of the ranges to the bounds. */
    public static void adjustRanges(emo.doors.CellRange bounds, java.util.Vector<emo.doors.CellRange> ranges) {
        for (int i = 0; i < ranges.size(); i++) {
            emo.doors.CellRange range = ranges.get(i);
            ranges.set(i, new emo.doors.CellRange(Math.max(bounds.getStartRow(), range.getStartRow()), Math.max(bounds.getStartColumn(), range.getStartColumn()),
                    Math.min(bounds.getEndRow(), range.getEndRow()), Math.min(bounds.getEndColumn(), range.getEndColumn())));
        }
    }
}
