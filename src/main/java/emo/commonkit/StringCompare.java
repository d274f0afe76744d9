package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class StringCompare {
    public static int compare(java.lang.String a0, java.lang.Object a1, boolean a2) {
        return 0;
    }
}
