package emo.wp.stat;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordCount {
    public WordCount() {
    }
    public static java.lang.Object getCount(emo.wp.control.WordControl a0) {
        return null;
    }
    public static emo.wp.stat.CountInfo getCountInfo(emo.wp.control.WordControl a0, int a1) {
        return null;
    }
    public static java.lang.Object getStatistics(emo.wp.control.WordControl a0) {
        return null;
    }
}
