package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class ObjectEditUndo implements emo.doors.undo.UndoableEdit {
    public ObjectEditUndo(emo.api.shape.DrawObject object, int a1) {
    }
    public ObjectEditUndo(emo.api.shape.DrawObject object, java.lang.String path) {
    }
}
