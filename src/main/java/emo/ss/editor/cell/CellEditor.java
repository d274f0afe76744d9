package emo.ss.editor.cell;

/**
 * Document engine stand-in: only the members the app calls; see README. The editor of a sheet's
 * active cell: the formula bar's field, where the window edits the cell.
 */
public class CellEditor {
    public CellEditor() {
    }
    public long getStartOffset() {
        return 0L;
    }
    /**
     * The field as a text editor: its text the cell's ended as a paragraph of a document ("\n"),
     * its caret and selection the field's; its document's text is the field's, replaced with the
     * caret kept where it was.
     */
    public emo.simpletext.editor.TextEditor getTextEditor() {
        android.widget.EditText field = (android.widget.EditText) emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().getView();
        return new emo.simpletext.editor.TextEditor(field.getContext()) {
            private final emo.api.text.editor.Caret caret = new emo.api.text.editor.Caret() {
                @Override
                public long getPosition() {
                    return field.getSelectionStart();
                }
                @Override
                public void setDot(long position) {
                    field.setSelection((int) position);
                }
            };
            @Override
            public emo.api.text.editor.Caret getCaret() {
                return caret;
            }
            @Override
            public java.lang.String getText() {
                return field.getText() + "\n";
            }
            @Override
            public long getSelectionStart() {
                return field.getSelectionStart();
            }
            @Override
            public long getSelectionEnd() {
                return field.getSelectionEnd();
            }
            @Override
            public boolean isSelect() {
                return field.hasSelection();
            }
            @Override
            public emo.doc.io.load.LoadParams getDocument() {
                return new emo.doc.io.load.LoadParams() {
                    @Override
                    public void replaceText(long offset, int length, java.lang.String text) {
                        int at = field.getSelectionStart();
                        field.getText().replace((int) offset, (int) offset + length, text);
                        field.setSelection(Math.min(at, field.length()));
                    }
                };
            }
        };
    }
}
