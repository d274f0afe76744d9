package emo.ss.beans.formulabar;

/** Document engine stand-in: only the members the app calls; see README. */
public class FunctionListPane {
    private android.view.View view;

    public FunctionListPane() {
    }
    public FunctionListPane(android.content.Context context) {
        view = new android.view.View(context);
    }
    public android.view.View getView() {
        return view;
    }
    public void hideFunctions() {
        view.setVisibility(android.view.View.GONE);
    }
}
