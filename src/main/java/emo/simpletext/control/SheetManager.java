/*
 * Finds the window's Word view through the running app and builds from it what callers ask for:
 * the page root for a document and zoom settings from a percent text. getActiveEditor is the entry
 * the root lookup uses, and it yields null when no app instance exists or no Word view is shown.
 * getInstance and getEditorManager return a new object on each call, so callers share no state
 * through them.
 */
package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetManager {
    public SheetManager() {
    }
    /** The Word view of the window, if it shows one. */
    public static emo.simpletext.editor.TextEditor getActiveEditor() {
        // Checks the app instance first, so a call before the app exists gives null rather than an
        // exception.
        return emo.main.MainApp.getInstance() == null ? null : emo.main.MainApp.getInstance().getEWord();
    }
    public static float getCurrentViweZoom(emo.simpletext.editor.TextEditor editor) {
        return 0f;
    }
    public static emo.simpletext.control.DialogHelper getDialogHelper() {
        return null;
    }
    public static emo.simpletext.control.DocManager getDocManager() {
        return null;
    }
    public static emo.simpletext.control.EditorManager getEditorManager() {
        return new emo.simpletext.control.EditorManager();
    }
    /** The root of the pages (10) of the window's Word view, for its document. */
    public java.lang.Object getIRoot(java.lang.Object document, int a1) {
        emo.simpletext.editor.TextEditor editor = getActiveEditor();
        // Only kind 10 is answered, and only when the active view is a WordControl whose document
        // is the very object passed (compared by identity); anything else gives null, and each
        // match builds a new root view.
        return a1 == 10 && editor instanceof emo.wp.control.WordControl && editor.getDocument() == document
                ? new emo.wp.view.WordRootView((emo.wp.control.WordControl) editor) : null;
    }
    public static emo.simpletext.control.SheetManager getInstance() {
        return new emo.simpletext.control.SheetManager();
    }
    public static int getNestLevel(java.lang.Object a0) {
        return 0;
    }
    public static emo.api.text.editor.EditorPane getPane(emo.simpletext.editor.TextEditor editor) {
        return null;
    }
    public static java.lang.Object getShapePosition(emo.wp.control.WordControl control, emo.api.shape.DrawObject shape) {
        return null;
    }
    public static emo.ss.control.SheetTable getSheetTable() {
        return null;
    }
    public static emo.table.view.edit.WordWindow getWordWindow(emo.simpletext.editor.TextEditor editor) {
        return null;
    }
    public static emo.simpletext.control.ZoomManager getZoomManager() {
        return null;
    }
    public static boolean isSpecialOffset(long offset) {
        return false;
    }
    /** Sets the view's zoom from a percent such as "120.0%" (zoom mode 0). */
    public static void setZoomData(emo.wp.control.WordControl control, java.lang.String percentText) {
        // Drops the last character and divides by 100: "120.0%" gives 120.0, then a zoom of 1.2;
        // text without the trailing sign loses its last digit, an empty string throws
        // StringIndexOutOfBoundsException and non-numeric text throws NumberFormatException.
        control.setZoom(Float.parseFloat(percentText.substring(0, percentText.length() - 1)) / 100);
        // Mode 0 marks the zoom as a percent, replacing any fit-to-page mode.
        control.setZoomMode(0);
    }
}
