package emo.doc.io.load;

/** Document engine stand-in: only the members the app calls; see README. */
public class LoadParams extends emo.wp.model.WPDocument {
    public LoadParams() {
        super();
    }
    public LoadParams(emo.doors.PropertySet sheet) {
        super(sheet);
    }
    public void dispose() {
    }
    public emo.doors.PropertySet getAuxSheet() {
        return getSysSheet();
    }
    /** Handler 22 is the one of tracked changes. */
    public static java.lang.Object getHandler(int a0) {
        return a0 == 22 ? new emo.wp.funcs.track.TrackHandler() : null;
    }
    public int getRevisionViewMode() {
        return 0;
    }
    public void insertString(long a0, java.lang.String a1, java.lang.Object a2, boolean a3) {
    }
    public boolean isTrackRevisions() {
        return false;
    }
    public static void replaceText(long a0, int a1, java.lang.String a2) {
    }
    public void setContentType(int a0) {
    }
    public void setDocAttributes(emo.simpletext.model.AttributeSet a0, boolean a1) {
    }
    public void setLeafAttributes(long a0, long a1, emo.simpletext.model.AttributeSet a2) {
    }
    public void setParagraphAttributes(long a0, long a1, emo.simpletext.model.AttributeSet a2) {
    }
    public void setRevisionViewMode(int a0) {
    }
    public void setTrackRevisions(boolean a0) {
    }
}
