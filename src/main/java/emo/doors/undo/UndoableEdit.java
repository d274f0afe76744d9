package emo.doors.undo;

/** Document engine stand-in: only the members the app calls; see README. */
public interface UndoableEdit {
}
