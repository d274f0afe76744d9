package emo.ss.numparse;

/** Document engine stand-in: only the members the app calls; see README. */
final class NumberText {
    /** The number's text without its grouping separators. */
    static String clean(String text) {
        return text.replace(String.valueOf(emo.commonkit.format.NumberLocale.getGroupingSeparator()), "");
    }
}
