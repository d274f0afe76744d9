package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public class TemplateUndo extends emo.doors.undo.CompoundEdit {
    public TemplateUndo(emo.pg.model.PresentationModel model) {
    }
}
