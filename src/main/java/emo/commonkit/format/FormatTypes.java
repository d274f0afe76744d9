package emo.commonkit.format;

/**
 * Document engine stand-in: only the members the app calls; see README. The kinds of number
 * format (in the order of the number format list) and the formats of each kind the cells take.
 */
public class FormatTypes {
    public static final int GENERAL = 0, NUMBER = 1, CURRENCY = 2, ACCOUNTING = 3, DATE = 4, TIME = 5,
            PERCENT = 6, FRACTION = 7, SCIENTIFIC = 8, TEXT = 9;
    /** The currency symbols of the engine's currencies (SSResourceObjectCons), after none. */
    public static final String[] SYMBOLS = new String[emo.resource.object.ss.SSResourceObjectCons.stringCurrency.length];
    static {
        SYMBOLS[0] = "";
        for (int i = 1; i < SYMBOLS.length; i++) {
            SYMBOLS[i] = emo.resource.object.ss.SSResourceObjectCons.stringCurrency[i].split(" ")[0];
        }
    }

    /** The kind of the format pattern. */
    public static int resolve(String pattern) {
        if (pattern == null || pattern.equalsIgnoreCase("General")) {
            return GENERAL;
        } else if (pattern.equals("@")) {
            return TEXT;
        } else if (org.apache.poi.ss.usermodel.DateUtil.isADateFormat(-1, pattern)) {
            return pattern.matches("(?i)[^dy]*[hs][^dy]*") ? TIME : DATE;
        } else if (pattern.contains("%")) {
            return PERCENT;
        } else if (pattern.contains("E+") || pattern.contains("E-")) {
            return SCIENTIFIC;
        } else if (pattern.contains("?/")) {
            return FRACTION;
        } else if (pattern.startsWith("_(")) {
            return ACCOUNTING;
        }
        return symbol(pattern) > 0 ? CURRENCY : NUMBER;
    }
    /** The index of the currency symbol in the pattern, 0 for none. */
    public static int symbol(String pattern) {
        for (int i = SYMBOLS.length - 1; i > 0; i--) {
            if (pattern.contains(SYMBOLS[i])) {
                return i;
            }
        }
        return 0;
    }
    /** A number with or without the thousands separator and with the decimals. */
    public static String number(boolean separator, int decimals) {
        return (separator ? "#,##0" : "0") + (decimals > 0 ? "." + "0000000000".substring(0, Math.min(decimals, 10)) : "");
    }
    /**
     * The format a positive format gets in a negative style: 0 "-1234.10", 1 the same in red, 2
     * "1234.10" in red, 3 "(1234.10)", 4 the same in red.
     */
    public static String negative(String format, int style) {
        String[] negatives = {"", ";[Red]-" + format, ";[Red]" + format, ";\\(" + format + "\\)", ";[Red]\\(" + format + "\\)"};
        return format + negatives[Math.max(0, Math.min(style, 4))];
    }
    /** The negative style of the format (see negative). */
    public static int negativeStyle(String format) {
        int part = format.indexOf(';');
        String negative = part < 0 ? "" : format.substring(part + 1);
        return negative.isEmpty() ? 0 : negative.contains("(") ? (negative.contains("[Red]") ? 4 : 3) : negative.contains("-") ? 1 : 2;
    }
    /** A currency: the symbol of the index before the number, in the negative style. */
    public static String currency(int symbol, int style) {
        return negative((symbol > 0 ? "\"" + SYMBOLS[symbol] + "\"" : "") + number(true, 2), style);
    }
    /** The accounting format with the symbol of the index (none at 0). */
    public static String accounting(int symbol) {
        String sign = symbol > 0 ? "\"" + SYMBOLS[symbol] + "\"" : "";
        return "_(" + sign + "* #,##0.00_);_(" + sign + "* \\(#,##0.00\\);_(" + sign + "* \"-\"??_);_(@_)";
    }
}
