package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class ValueMapper {
    public ValueMapper() {
    }
    public static int map(java.lang.Integer value) {
        return 0;
    }
}
