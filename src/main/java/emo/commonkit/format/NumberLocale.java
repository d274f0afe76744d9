package emo.commonkit.format;

/**
 * Document engine stand-in: only the members the app calls; see README. The number conventions
 * of cell input: "." before decimals, "," between thousands, the currency symbols of FormatTypes
 * before or after the number.
 */
public class NumberLocale {
    public static String normalizeInput(String s) {
        return s;
    }
    public static char getDecimalSeparator() {
        return '.';
    }
    public static char getGroupingSeparator() {
        return ',';
    }
    /** A digit, or the decimal separator within a number. */
    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9' || ch == getDecimalSeparator();
    }
    public static boolean isFormatSymbol(String text) {
        return java.util.Arrays.asList(FormatTypes.SYMBOLS).indexOf(text) > 0;
    }
    /** Where the symbol may stand: 1 before the number, 2 after it. */
    public static int getSymbolFlags(String text) {
        return 3;
    }
    public static int getDefaultDecimals() {
        return 2;
    }
    /** The currency format of the symbol on its side (flags 1 before, 2 after), null without a symbol. */
    public static String buildSymbolFormat(String symbol, int flags, boolean decimals) {
        if (symbol.isEmpty()) {
            return null;
        }
        String number = decimals ? "#,##0.00" : "#,##0";
        return (flags & 1) == 1 ? "\"" + symbol + "\"" + number : number + "\"" + symbol + "\"";
    }
}
