package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class InsertMasterUndo implements emo.doors.undo.UndoableEdit {
    public InsertMasterUndo(emo.pg.model.PresentationModel model, emo.pg.model.slide.MasterPage[] masters, int a2, int a3) {
    }
    public InsertMasterUndo(emo.pg.model.PresentationModel model, emo.pg.model.slide.MasterPage master, int a2, int a3) {
    }
}
