package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class PageSetupUndo implements emo.doors.undo.UndoableEdit {
    public PageSetupUndo(emo.pg.model.PresentationModel a0, int a1, int a2, boolean a3, int a4, int a5, boolean a6) {
    }
}
