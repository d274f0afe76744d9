package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditCheck {
    public EditCheck() {
    }
    /** The window's undo and redo buttons follow what is left to undo and redo. */
    public static void afterUndo(emo.wp.control.WordControl a0, emo.simpletext.base.zoom.ViewZoomData a1, boolean a2) {
        emo.main.MainApp.getInstance().updateUndo(a0.getUndoManager());
    }
    public static boolean canModify(emo.wp.control.WordControl a0) {
        return emo.wp.control.DocProtection.isEditable(a0);
    }
}
