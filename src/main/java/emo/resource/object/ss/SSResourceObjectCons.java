package emo.resource.object.ss;

/**
 * Document engine stand-in: only the members the app calls; see README. The number formats the
 * sheets offer: the date, time and fraction formats (each with the sample it shows), and the
 * currencies (a symbol, then its name; type 0: the symbol before the number).
 */
public class SSResourceObjectCons {
    public static java.lang.String[] ENG_DATE_FORMAT = {"yyyy/m/d", "yyyy-mm-dd", "d-mmm-yy", "mmmm d, yyyy", "m/d/yy"};
    public static java.lang.String[] ENG_DATE = {"2024/3/14", "2024-03-14", "14-Mar-24", "March 14, 2024", "3/14/24"};
    public static java.lang.String[] ENG_TIME_FORMAT = {"h:mm", "h:mm:ss", "h:mm AM/PM", "h:mm:ss AM/PM"};
    public static java.lang.String[] ENG_TIME = {"13:30", "13:30:55", "1:30 PM", "1:30:55 PM"};
    public static java.lang.String[] CHN_DATE_FORMAT = ENG_DATE_FORMAT;
    public static java.lang.String[] CHN_DATE = ENG_DATE;
    public static java.lang.String[] CHN_TIME_FORMAT = ENG_TIME_FORMAT;
    public static java.lang.String[] CHN_TIME = ENG_TIME;
    public static java.lang.String[] stringFractionFormat = {"# ?/?", "# ??/??", "# ???/???", "# ?/2", "# ?/4", "# ?/8", "# ??/16", "# ?/10", "# ??/100"};
    public static java.lang.String[] stringFraction = {"Up to one digit (1/4)", "Up to two digits (21/25)", "Up to three digits (312/943)",
            "As halves (1/2)", "As quarters (2/4)", "As eighths (4/8)", "As sixteenths (8/16)", "As tenths (3/10)", "As hundredths (30/100)"};
    public static java.lang.String[] stringCurrency = {"None", "$ English (United States)", "\u20AC Euro", "\u00A3 English (United Kingdom)",
            "\u00A5 Chinese (PRC)"};
    public static byte[] type = {0, 0, 0, 0, 0};
    public static java.lang.String[] SSResourceObjectCons;
    public SSResourceObjectCons() {
    }
}
