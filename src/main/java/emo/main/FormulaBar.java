package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormulaBar {
    public FormulaBar() {
    }
    public static emo.ss.beans.formulabar.FormulaBarViewInteractive getFormulaBarViewInteractive() {
        return null;
    }
    public static emo.ss.beans.formulabar.FunctionListPane getFuncListPane() {
        return null;
    }
    public static emo.ss.ui.message.MessagePanel getMessagePanel() {
        return null;
    }
}
