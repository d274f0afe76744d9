package emo.wp.funcs.track;

/** Document engine stand-in: only the members the app calls; see README. */
public class TrackHandler {
    public TrackHandler() {
    }
    public com.pdfview.PgViewPositionInfo getTrackerFind() {
        return new com.pdfview.PgViewPositionInfo();
    }
}
