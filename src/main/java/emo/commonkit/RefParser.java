package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class RefParser {
    public RefParser() {
    }
    /** The cell or range the reference ("Sheet2!B3", "'Q1 data'!B3:C5") names on the sheet, or null when it names none or several. */
    public static emo.reference.CellRef parse(java.lang.String reference, java.lang.Object sheet, int a2, int a3) {
        emo.reference.RangeInfo info = parse(reference, (emo.core.sheet.Sheet) sheet, false);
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
    /** The one area the reference names on the sheet (in R1C1 style when r1c1, which is not read), or null. */
    public static emo.reference.RangeInfo parse(java.lang.String reference, emo.core.sheet.Sheet sheet, boolean r1c1) {
        emo.reference.RangeInfo[] infos = r1c1 ? null : emo.ss.calc.parse.FormulaParser.parseReferences(reference, sheet, false);
        return infos == null || infos.length != 1 ? null : infos[0];
    }
}
