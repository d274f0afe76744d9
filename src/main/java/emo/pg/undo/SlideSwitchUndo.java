package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class SlideSwitchUndo implements emo.doors.undo.UndoableEdit {
    public SlideSwitchUndo(java.lang.Object[] switches, int a1, int a2) {
    }
    public SlideSwitchUndo(java.lang.Object[] switches, int a1, boolean a2) {
    }
}
