package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. Compares names. */
public class StringCompare {
    /** Compares name a0 with a1, in case when a2 is true. */
    public static int compare(java.lang.String a0, java.lang.Object a1, boolean a2) {
        return a2 ? a0.compareTo(String.valueOf(a1)) : a0.compareToIgnoreCase(String.valueOf(a1));
    }
}
