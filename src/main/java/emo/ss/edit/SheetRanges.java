package emo.ss.edit;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetRanges {
    /** Cuts each range of a1 to the bounds a0. */
    public static void adjustRanges(emo.doors.CellRange a0, java.util.Vector<emo.doors.CellRange> a1) {
        for (int i = 0; i < a1.size(); i++) {
            emo.doors.CellRange range = a1.get(i);
            a1.set(i, new emo.doors.CellRange(Math.max(a0.getStartRow(), range.getStartRow()), Math.max(a0.getStartColumn(), range.getStartColumn()),
                    Math.min(a0.getEndRow(), range.getEndRow()), Math.min(a0.getEndColumn(), range.getEndColumn())));
        }
    }
}
