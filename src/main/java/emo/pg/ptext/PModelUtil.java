package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class PModelUtil {
    public static void applyMaster(emo.pg.model.slide.MasterPage a0) {
    }
    public static emo.doors.undo.CompoundEdit getRemoveUndo(emo.pg.model.PresentationModel a0, emo.pg.model.slide.Slide[] a1) {
        return null;
    }
}
