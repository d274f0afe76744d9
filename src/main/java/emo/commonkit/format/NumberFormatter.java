package emo.commonkit.format;

/** Document engine stand-in: only the members the app calls; see README. */
public class NumberFormatter {
    /** The number's plain text. */
    public static String format(double value) {
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
