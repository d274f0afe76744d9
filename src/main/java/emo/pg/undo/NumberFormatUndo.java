package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class NumberFormatUndo implements emo.doors.undo.UndoableEdit {
    public NumberFormatUndo(emo.pg.model.PresentationModel model, int oldFormat, int newFormat) {
    }
}
