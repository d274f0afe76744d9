package emo.system.link.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public class LinkUndoFactory {
    public static emo.doors.undo.UndoableEdit create(emo.api.shape.DrawObject[] a0, emo.api.shape.DrawObject[] a1) {
        return null;
    }
}
