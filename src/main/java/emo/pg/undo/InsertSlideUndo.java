package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class InsertSlideUndo implements emo.doors.undo.UndoableEdit {
    public InsertSlideUndo(emo.pg.model.PresentationModel model, emo.pg.model.slide.Slide[] slides, int index) {
    }
}
