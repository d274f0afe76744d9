package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class SlideFocusUndo implements emo.doors.undo.UndoableEdit {
    public SlideFocusUndo(emo.pg.model.PresentationModel model, int index, boolean a2) {
    }
}
