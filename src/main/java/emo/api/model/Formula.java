package emo.api.model;

/**
 * Document engine stand-in: only the members the app calls; see README. A parsed formula: POI's
 * tokens of its text as read on a sheet of its workbook, and the value it was given.
 */
public class Formula extends emo.api.grid.AreaExpression {
    private final org.apache.poi.ss.formula.ptg.Ptg[] tokens;
    private final org.apache.poi.ss.formula.EvaluationWorkbook book;
    private java.lang.Object value;

    public Formula(org.apache.poi.ss.formula.ptg.Ptg[] tokens, org.apache.poi.ss.formula.EvaluationWorkbook book) {
        this.tokens = tokens;
        this.book = book;
    }
    public org.apache.poi.ss.formula.ptg.Ptg[] getTokens() {
        return tokens;
    }
    /** The workbook the tokens were read in, which resolves their sheets and names. */
    public org.apache.poi.ss.formula.EvaluationWorkbook getBook() {
        return book;
    }
    public java.lang.Object getValue() {
        return value;
    }
    public void setValue(java.lang.Object newValue) {
        value = newValue;
    }
}
