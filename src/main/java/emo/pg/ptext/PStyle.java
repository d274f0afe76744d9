package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class PStyle {
    public int getStyleIndex(java.lang.String styleName, emo.pg.model.slide.MasterPage master) {
        return 0;
    }
    public emo.doors.undo.UndoableEdit resetTitleStyle(emo.pg.model.slide.MasterPage master) {
        return null;
    }
}
