package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileName {
    public FileName() {
    }
    public static int lastIndexOf(char ch) {
        return 0;
    }
    public static java.lang.Object substring(int beginIndex) {
        return null;
    }
}
