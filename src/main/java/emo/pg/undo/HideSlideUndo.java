package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class HideSlideUndo implements emo.doors.undo.UndoableEdit {
    public HideSlideUndo(emo.pg.model.slide.Slide slide, boolean hidden) {
    }
    public HideSlideUndo(emo.pg.model.slide.Slide[] slides, boolean hidden) {
    }
}
