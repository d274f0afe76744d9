package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class PageSpan {
    public PageSpan() {
    }
    public long getEndOffset(java.lang.Object document) {
        return 0L;
    }
    public long getStartOffset(java.lang.Object document) {
        return 0L;
    }
}
