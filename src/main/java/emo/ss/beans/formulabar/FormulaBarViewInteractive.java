package emo.ss.beans.formulabar;

/**
 * Document engine stand-in: only the members the app calls; see README. The formula bar: a field
 * that shows the active cell's content; the keyboard's done key enters what it holds into the cell.
 */
public class FormulaBarViewInteractive {
    private android.widget.EditText view;

    public FormulaBarViewInteractive() {
    }
    public FormulaBarViewInteractive(android.content.Context context) {
        view = new android.widget.EditText(context);
        view.setSingleLine(true);
        view.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        view.setOnEditorActionListener((field, action, event) -> {
            emo.main.MainApp.getInstance().getActiveTable().enterText(field.getText().toString());
            return true;
        });
    }
    public android.view.View getView() {
        return view;
    }
    /** Shows the active cell's content. */
    public void setText(String text) {
        view.setText(text);
    }
    public void hide() {
        view.setVisibility(android.view.View.GONE);
    }
    public void initFormulaBarSize() {
    }
    public static boolean isUsingFormulaBar() {
        return false;
    }
}
