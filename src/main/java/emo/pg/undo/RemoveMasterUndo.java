package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class RemoveMasterUndo implements emo.doors.undo.UndoableEdit {
    public RemoveMasterUndo(emo.pg.model.PresentationModel model, emo.pg.model.slide.MasterPage[] masters, int[] indexes) {
    }
    public RemoveMasterUndo(emo.pg.model.PresentationModel model, emo.pg.model.slide.MasterPage[] masters, int[] indexes, int oldMasterIndex, int newMasterIndex) {
    }
}
