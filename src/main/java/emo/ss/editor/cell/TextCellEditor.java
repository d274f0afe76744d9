package emo.ss.editor.cell;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextCellEditor {
    public TextCellEditor() {
    }
    public java.lang.Object getSelectedText() {
        return null;
    }
}
