package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class ApplyAttrUndo implements emo.doors.undo.UndoableEdit {
    public ApplyAttrUndo(emo.pg.model.PresentationModel model, emo.api.shape.DrawObject[] objects) {
    }
    public void setBookSheetFlag(java.lang.String[] flags) {
    }
}
