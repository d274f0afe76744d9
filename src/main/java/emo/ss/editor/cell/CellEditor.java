package emo.ss.editor.cell;

/** Document engine stand-in: only the members the app calls; see README. */
public class CellEditor {
    public CellEditor() {
    }
    public long getStartOffset() {
        return 0L;
    }
    public emo.simpletext.editor.TextEditor getTextEditor() {
        return null;
    }
}
