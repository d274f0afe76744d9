package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordEditor {
    public WordEditor() {
    }
    /** The editor of the Word document the window shows, of the text edited on a presentation's slide, else of the cell a sheet edits (SsMainControl.getActiveEditor's). */
    public static emo.simpletext.editor.TextEditor getActive() {
        emo.main.ApplicationPane pane = emo.main.MainApp.getInstance().getApplicationPane();
        if (pane instanceof emo.pg.view.PresentationView) {
            emo.pg.view.SlideView slide = ((emo.pg.view.PresentationView) pane).getSlideView();
            return slide.isEditing() ? slide.getTextEditor() : null;
        }
        if (pane instanceof WordPane) {
            return ((WordPane) pane).getEditorView();
        }
        java.lang.Object cell = emo.main.SsMainControl.getActiveEditor();
        return cell instanceof emo.ss.editor.cell.CellEditor ? ((emo.ss.editor.cell.CellEditor) cell).getTextEditor() : null;
    }
    /** Puts the text in place of the editor's selection, or at its caret. */
    public static void insert(java.lang.String text, emo.simpletext.editor.TextEditor editor, boolean a2, boolean a3) {
        insert(text, editor, a2, a3, editor.getSelectionStart(), editor.getSelectionEnd());
    }
    /** Puts the text in place of the text from start to end, the caret after it. */
    public static void insert(java.lang.String text, emo.simpletext.editor.TextEditor editor, boolean a2, boolean a3, long start, long end) {
        editor.replace(start, end, text);
    }
}
