package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class PStyle {
    public int getStyleIndex(java.lang.String a0, emo.pg.model.slide.MasterPage a1) {
        return 0;
    }
    public emo.doors.undo.UndoableEdit resetTitleStyle(emo.pg.model.slide.MasterPage a0) {
        return null;
    }
}
