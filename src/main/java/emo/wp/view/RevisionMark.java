package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class RevisionMark {
    public RevisionMark() {
    }
    public long getEndOffset(java.lang.Object document) {
        return 0L;
    }
    public byte getRevisionType() {
        return 0;
    }
    public long getStartOffset(java.lang.Object document) {
        return 0L;
    }
}
