package emo.commonkit.text;

/** Document engine stand-in: only the members the app calls; see README. */
public class Separators {
    /** What parts a list of references: a comma. */
    public static java.lang.String getListSeparator() {
        return ",";
    }
}
