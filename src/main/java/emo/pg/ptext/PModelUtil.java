package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class PModelUtil {
    public static void applyMaster(emo.pg.model.slide.MasterPage master) {
    }
    public static emo.doors.undo.CompoundEdit getRemoveUndo(emo.pg.model.PresentationModel model, emo.pg.model.slide.Slide[] slides) {
        return null;
    }
}
