package emo.system.link;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipData {
    public emo.system.link.ClipData getStore() {
        return this;
    }
    public emo.doors.PropertySet getSheet(int bookIndex) {
        return null;
    }
}
