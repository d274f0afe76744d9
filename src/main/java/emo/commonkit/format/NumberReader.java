package emo.commonkit.format;

/** Document engine stand-in: only the members the app calls; see README. */
public class NumberReader {
    /** The number the text gives (the locale's decimal separator), NaN when it is none. */
    public static double read(String text) {
        try {
            return Double.parseDouble(text.replace(NumberLocale.getDecimalSeparator(), '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
