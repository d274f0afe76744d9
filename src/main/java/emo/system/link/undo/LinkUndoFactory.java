package emo.system.link.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public class LinkUndoFactory {
    public static emo.doors.undo.UndoableEdit create(emo.api.shape.DrawObject[] sourceObjects, emo.api.shape.DrawObject[] targetObjects) {
        return null;
    }
}
