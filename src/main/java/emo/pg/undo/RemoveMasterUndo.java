package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class RemoveMasterUndo implements emo.doors.undo.UndoableEdit {
    public RemoveMasterUndo(emo.pg.model.PresentationModel a0, emo.pg.model.slide.MasterPage[] a1, int[] a2) {
    }
    public RemoveMasterUndo(emo.pg.model.PresentationModel a0, emo.pg.model.slide.MasterPage[] a1, int[] a2, int a3, int a4) {
    }
}
