package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. Compares names. */
public class StringCompare {
    /** Compares name with otherName, in case when caseSensitive is true. */
    public static int compare(java.lang.String name, java.lang.Object otherName, boolean caseSensitive) {
        return caseSensitive ? name.compareTo(String.valueOf(otherName)) : name.compareToIgnoreCase(String.valueOf(otherName));
    }
}
