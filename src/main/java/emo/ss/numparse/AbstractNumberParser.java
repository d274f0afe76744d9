package emo.ss.numparse;

import emo.commonkit.format.NumberLocale;
import emo.commonkit.format.Token;
import emo.core.sheet.Sheet;

/**
 * Document engine stand-in: only the members the app calls; see README. Reads what is typed into a
 * cell as a number ("1,234.5", "$12.50", "50%", "1 3/4", "1.5E3"), by the cell's own format (a
 * number typed into a percentage cell is a percentage, "3/4" in a fraction cell a fraction), and
 * gives the format the text asks for.
 */
public abstract class AbstractNumberParser {
    /** A format: its type (FormatTypes) and its pattern. */
    protected static class FormatInfo {
        public final int type;
        public final String pattern;

        FormatInfo(int type, String pattern) {
            this.type = type;
            this.pattern = pattern;
        }
    }

    protected final java.util.LinkedList<Token> tokens = new java.util.LinkedList<>();
    protected Token token;
    protected Token previousToken;
    protected Token lastNumberToken;
    protected int state;
    protected String input;
    protected int inputLength;
    protected int position;
    protected int tokenStart;
    protected Sheet sheet;
    protected int row;
    protected int col;
    /** The cell's format, null when General. */
    protected FormatInfo formatInfo;
    /** The format the text read asks for, or null. */
    protected FormatInfo currentFormat;

    /** A parser of what is typed into cells. */
    public static AbstractNumberParser create() {
        return new NumberFormatParser();
    }
    /** The number the text typed into the row and column of the sheet stands for, NaN when none. */
    public double read(String text, Sheet sheet, int row, int column) {
        return parse(text, sheet, row, column);
    }
    /** The format the text read last asks for ("0%", "# ?/?", "\"$\"#,##0.00"), or null. */
    public String getFormat() {
        return currentFormat == null ? null : currentFormat.pattern;
    }

    protected abstract double parse(String s, Sheet sheet, int row, int col);
    protected abstract Token nextToken();
    protected abstract Token nextSignificantToken();
    protected abstract boolean consumeFormatText();

    /** The format of the cell at the row and column of the sheet (type 10: to be resolved from its pattern), null when General. */
    protected FormatInfo parse(Sheet sheet, int row, int column) {
        org.apache.poi.ss.usermodel.Row cells = sheet == null ? null : sheet.getSource().getRow(row);
        org.apache.poi.ss.usermodel.Cell cell = cells == null ? null : cells.getCell(column);
        String pattern = cell == null ? "General" : cell.getCellStyle().getDataFormatString();
        return "General".equalsIgnoreCase(pattern) ? null : new FormatInfo(10, pattern);
    }
    /** The text without the spaces around it. */
    protected String normalize(String s) {
        return s.trim();
    }
    /** A number holding the decimal separator is a decimal number (kind 1). */
    protected void flushPending(boolean end) {
        if (token != null && token.kind == 0 && token.text.indexOf(NumberLocale.getDecimalSeparator()) >= 0) {
            token.kind = 1;
        }
    }
    /** Reads the exponent after "E" ("E3", "E+3", "E-3") into the number before it. */
    protected boolean consumeExponent() {
        if (tokens.isEmpty()) {
            return false;
        }
        Token next = nextToken();
        String sign = "";
        if (next != null && (next.kind == 200 || next.kind == 201)) {
            sign = next.kind == 201 ? "-" : "";
            next = nextToken();
        }
        if (next == null || next.kind != 0) {
            return false;
        }
        tokens.getLast().text += "E" + sign + next.text;
        return true;
    }
    /** Reads the power of ten after "**" into the number before it. */
    protected boolean consumeScientific() {
        return consumeExponent();
    }
    protected void setFormat(int code, String format) {
        currentFormat = new FormatInfo(code, format);
    }
}
