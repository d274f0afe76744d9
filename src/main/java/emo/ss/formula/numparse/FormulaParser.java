package emo.ss.formula.numparse;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormulaParser {
    public static java.lang.Object parse(java.lang.String a0, emo.core.sheet.Sheet a1, int a2, int a3) {
        return null;
    }
}
