/*
 * Lists the areas a parsed formula names, or null when it holds anything but references.
 * getReferences passes the formula's POI tokens to references, which appends one RangeInfo per
 * cell or area token to a single shared list. It follows each defined name into its own tokens.
 * Union, parenthesis and mem tokens are passed over.
 */
package emo.ss.calc.eval;

import org.apache.poi.ss.formula.ptg.*;

/**
 * Document engine stand-in: only the members the app calls; see README. The areas a formula made
 * only of references names: cells, ranges, whole rows and columns, references to other sheets,
 * unions ("A1:B2,D4") and defined names (their own references).
 */
public class FormulaEvaluator {
    public static java.lang.Object calculate(emo.api.model.Formula formula, emo.core.sheet.Sheet sheet, int row, int column) {
        return null;
    }
    /** Each area the formula expression names, or null when it holds anything but references. */
    public static emo.reference.RangeInfo[] getReferences(emo.api.grid.AreaExpression expression, emo.core.sheet.Sheet sheet, int row, int column) {
        // The cast holds only for a Formula such as FormulaParser builds; its book resolves names
        // and extern sheets, while the sheet's POI workbook numbers sheets.
        emo.api.model.Formula formula = (emo.api.model.Formula) expression;
        java.util.List<emo.reference.RangeInfo> areas = new java.util.ArrayList<>();
        return references(formula.getTokens(), formula.getBook(), sheet.getSource().getWorkbook(), areas, 0) ? areas.toArray(new emo.reference.RangeInfo[0]) : null;
    }
    private static boolean references(Ptg[] tokens, org.apache.poi.ss.formula.EvaluationWorkbook book,
            org.apache.poi.ss.usermodel.Workbook workbook, java.util.List<emo.reference.RangeInfo> areas, int depth) {
        for (Ptg token : tokens) {
            // Names are followed at most 8 levels deep; a deeper NamePtg falls to the last branch
            // and fails the whole formula.
            if (token instanceof NamePtg && depth < 8) {
                org.apache.poi.ss.formula.EvaluationName name = book.getName((NamePtg) token);
                if (name == null || !name.hasFormula() || !references(name.getNameDefinition(), book, workbook, areas, depth + 1)) {
                    return false;
                }
            } else if (token instanceof RefPtgBase || token instanceof AreaPtgBase) {
                String sheet = null, path = null;
                if (token instanceof Pxg) {
                    sheet = ((Pxg) token).getSheetName();
                    // Only a positive external workbook number gives a path, written as "[n]".
                    path = ((Pxg) token).getExternalWorkbookNumber() > 0 ? "[" + ((Pxg) token).getExternalWorkbookNumber() + "]" : null;
                } else if (token instanceof org.apache.poi.ss.formula.ExternSheetReferenceToken) {
                    int index = ((org.apache.poi.ss.formula.ExternSheetReferenceToken) token).getExternSheetIndex();
                    org.apache.poi.ss.formula.EvaluationWorkbook.ExternalSheet external = book.getExternalSheet(index);
                    // With no external sheet entry, the extern index is turned into a local sheet
                    // index to get its name.
                    sheet = external == null ? book.getSheetName(book.convertFromExternSheetIndex(index)) : external.getSheetName();
                    path = external == null ? null : external.getWorkbookName();
                }
                // getSheetIndex gives -1 for an unknown name, so id is 0 then, -1 with no sheet,
                // else the 1-based position: the third sheet gives 3.
                int id = sheet == null ? -1 : workbook.getSheetIndex(sheet) + 1;
                if (token instanceof RefPtgBase) {
                    RefPtgBase cell = (RefPtgBase) token;
                    areas.add(new emo.reference.RangeInfo(sheet == null ? (short) 3 : (short) 17, path, sheet, id,
                            cell.getRow(), cell.getColumn(), cell.getRow(), cell.getColumn()));
                } else {
                    AreaPtgBase area = (AreaPtgBase) token;
                    areas.add(new emo.reference.RangeInfo(sheet == null ? (short) 4 : (short) 18, path, sheet, id,
                            area.getFirstRow(), area.getFirstColumn(), area.getLastRow(), area.getLastColumn()));
                }
            } else if (!(token instanceof MemAreaPtg || token instanceof MemFuncPtg || token instanceof UnionPtg || token instanceof ParenthesisPtg)) {
                return false;
            }
        }
        // An empty list, as for "=()", makes getReferences answer null.
        return !areas.isEmpty();
    }
}
