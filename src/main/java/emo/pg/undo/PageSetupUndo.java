package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class PageSetupUndo implements emo.doors.undo.UndoableEdit {
    public PageSetupUndo(emo.pg.model.PresentationModel model, int oldWidth, int oldHeight, boolean oldOrientation, int width, int height, boolean orientation) {
    }
}
