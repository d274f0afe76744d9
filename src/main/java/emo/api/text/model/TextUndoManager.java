package emo.api.text.model;

/** Document engine stand-in: only the members the app calls; see README. */
public interface TextUndoManager {
    default void begin(emo.doors.undo.UndoableEdit edit) {
    }
    default void end(java.lang.String name) {
    }
}
