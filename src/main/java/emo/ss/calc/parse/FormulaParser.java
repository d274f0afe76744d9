package emo.ss.calc.parse;

/**
 * Document engine stand-in: only the members the app calls; see README. Reads a formula's text
 * ("=A1:B2,Sheet2!C3", "=SUM(A1:A3)", a defined name) on a sheet with POI's formula parser, in A1
 * style (R1C1 text is not read).
 */
public class FormulaParser {
    /** The formula text (after its "=") read at the row and column of the sheet, or null when it is no formula. */
    public static java.lang.Object parse(java.lang.String text, emo.core.sheet.Sheet sheet, int row, int column) {
        return parseWithStyle(text, sheet, row, column, Boolean.FALSE);
    }
    /** As parse, in R1C1 style when r1c1Style is true, which gives null. */
    public static java.lang.Object parseWithStyle(java.lang.String text, emo.core.sheet.Sheet sheetModel, int row, int column, java.lang.Boolean r1c1Style) {
        if (text == null || !text.startsWith("=") || sheetModel == null || Boolean.TRUE.equals(r1c1Style)) {
            return null;
        }
        org.apache.poi.ss.usermodel.Sheet sheet = sheetModel.getSource();
        org.apache.poi.ss.usermodel.Workbook book = sheet.getWorkbook();
        org.apache.poi.ss.formula.FormulaParsingWorkbook parsing = book instanceof org.apache.poi.hssf.usermodel.HSSFWorkbook
                ? org.apache.poi.hssf.usermodel.HSSFEvaluationWorkbook.create((org.apache.poi.hssf.usermodel.HSSFWorkbook) book)
                : org.apache.poi.xssf.usermodel.XSSFEvaluationWorkbook.create((org.apache.poi.xssf.usermodel.XSSFWorkbook) book);
        try {
            return new emo.api.model.Formula(org.apache.poi.ss.formula.FormulaParser.parse(text.substring(1), parsing,
                    org.apache.poi.ss.formula.FormulaType.CELL, book.getSheetIndex(sheet), row),
                    (org.apache.poi.ss.formula.EvaluationWorkbook) parsing);
        } catch (RuntimeException e) {
            return null;
        }
    }
    /** The areas the references text (with or without "=") names on the sheet, or null when it names none. */
    public static emo.reference.RangeInfo[] parseReferences(java.lang.String text, emo.core.sheet.Sheet sheet, java.lang.Boolean r1c1Style) {
        java.lang.Object formula = parseWithStyle(text.startsWith("=") ? text : "=" + text, sheet, sheet.getEditRow(), sheet.getEditColumn(), r1c1Style);
        return formula == null ? null : emo.ss.calc.eval.FormulaEvaluator.getReferences((emo.api.model.Formula) formula, sheet, 0, 0);
    }
}
