package emo.graphics.control.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public class InsertObjectsEdit extends emo.doors.undo.CompoundEdit {
    public InsertObjectsEdit(emo.shape.warp.EditController controller, java.lang.Object a1, emo.api.shape.DrawObject[] objects) {
    }
}
