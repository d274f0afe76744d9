package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditCheck {
    public EditCheck() {
    }
    /** The window's undo and redo buttons follow what is left to undo and redo. */
    public static void afterUndo(emo.wp.control.WordControl word, emo.simpletext.base.zoom.ViewZoomData zoomData, boolean pictureClip) {
        emo.main.MainApp.getInstance().updateUndo(word.getUndoManager());
    }
    public static boolean canModify(emo.wp.control.WordControl word) {
        return emo.wp.control.DocProtection.isEditable(word);
    }
}
