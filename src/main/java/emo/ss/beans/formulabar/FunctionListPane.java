package emo.ss.beans.formulabar;

/** Document engine stand-in: only the members the app calls; see README. */
public class FunctionListPane {
    public FunctionListPane() {
    }
    public android.view.View getView() {
        return null;
    }
    public void hideFunctions() {
    }
}
