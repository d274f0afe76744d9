package emo.ss.beans.formulabar;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormulaBarViewInteractive {
    public FormulaBarViewInteractive() {
    }
    public android.view.View getView() {
        return null;
    }
    public void hide() {
    }
    public void initFormulaBarSize() {
    }
    public static boolean isUsingFormulaBar() {
        return false;
    }
}
