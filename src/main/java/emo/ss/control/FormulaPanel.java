package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormulaPanel extends android.view.View {
    public FormulaPanel(android.content.Context a0) {
        super(a0);
    }
}
