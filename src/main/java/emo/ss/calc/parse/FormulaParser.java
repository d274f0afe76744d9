package emo.ss.calc.parse;

/**
 * Document engine stand-in: only the members the app calls; see README. Reads a formula's text
 * ("=A1:B2,Sheet2!C3", "=SUM(A1:A3)", a defined name) on a sheet with POI's formula parser, in A1
 * style (R1C1 text is not read).
 */
public class FormulaParser {
    /** The formula a0 (after its "=") read at row a2, column a3 of sheet a1, or null when it is no formula. */
    public static java.lang.Object parse(java.lang.String a0, emo.core.sheet.Sheet a1, int a2, int a3) {
        return parseWithStyle(a0, a1, a2, a3, Boolean.FALSE);
    }
    /** As parse, in R1C1 style when a4 is true, which gives null. */
    public static java.lang.Object parseWithStyle(java.lang.String a0, emo.core.sheet.Sheet a1, int a2, int a3, java.lang.Boolean a4) {
        if (a0 == null || !a0.startsWith("=") || a1 == null || Boolean.TRUE.equals(a4)) {
            return null;
        }
        org.apache.poi.ss.usermodel.Sheet sheet = a1.getSource();
        org.apache.poi.ss.usermodel.Workbook book = sheet.getWorkbook();
        org.apache.poi.ss.formula.FormulaParsingWorkbook parsing = book instanceof org.apache.poi.hssf.usermodel.HSSFWorkbook
                ? org.apache.poi.hssf.usermodel.HSSFEvaluationWorkbook.create((org.apache.poi.hssf.usermodel.HSSFWorkbook) book)
                : org.apache.poi.xssf.usermodel.XSSFEvaluationWorkbook.create((org.apache.poi.xssf.usermodel.XSSFWorkbook) book);
        try {
            return new emo.api.model.Formula(org.apache.poi.ss.formula.FormulaParser.parse(a0.substring(1), parsing,
                    org.apache.poi.ss.formula.FormulaType.CELL, book.getSheetIndex(sheet), a2),
                    (org.apache.poi.ss.formula.EvaluationWorkbook) parsing);
        } catch (RuntimeException e) {
            return null;
        }
    }
    /** The areas the references a0 (with or without "=") name on sheet a1, or null when it names none. */
    public static emo.reference.RangeInfo[] parseReferences(java.lang.String a0, emo.core.sheet.Sheet a1, java.lang.Boolean a2) {
        java.lang.Object formula = parseWithStyle(a0.startsWith("=") ? a0 : "=" + a0, a1, a1.getEditRow(), a1.getEditColumn(), a2);
        return formula == null ? null : emo.ss.calc.eval.FormulaEvaluator.getReferences((emo.api.model.Formula) formula, a1, 0, 0);
    }
}
