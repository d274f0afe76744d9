package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class RefParser {
    public RefParser() {
    }
    /** The cell or range the reference a0 ("Sheet2!B3", "'Q1 data'!B3:C5") names on sheet a1, or null when it names none or several. */
    public static emo.reference.CellRef parse(java.lang.String a0, java.lang.Object a1, int a2, int a3) {
        emo.reference.RangeInfo info = parse(a0, (emo.core.sheet.Sheet) a1, false);
        if (info == null) {
            return null;
        }
        emo.reference.CellRef ref = new emo.reference.CellRef();
        ref.startRow = info.startRow;
        ref.startColumn = info.startColumn;
        ref.endRow = info.endRow;
        ref.endColumn = info.endColumn;
        return ref;
    }
    /** The one area the reference a0 names on sheet a1 (in R1C1 style when a2, which is not read), or null. */
    public static emo.reference.RangeInfo parse(java.lang.String a0, emo.core.sheet.Sheet a1, boolean a2) {
        emo.reference.RangeInfo[] infos = a2 ? null : emo.ss.calc.parse.FormulaParser.parseReferences(a0, a1, false);
        return infos == null || infos.length != 1 ? null : infos[0];
    }
}
