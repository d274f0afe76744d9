package emo.ss.beans.formulabar;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormulaBarViewInteractive {
    private android.view.View view;

    public FormulaBarViewInteractive() {
    }
    public FormulaBarViewInteractive(android.content.Context context) {
        view = new android.view.View(context);
    }
    public android.view.View getView() {
        return view;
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
