package emo.main;

/**
 * Document engine stand-in: only the members the app calls; see README. The sheet window's
 * formula bar, its message panel and its function list.
 */
public class FormulaBar {
    private emo.ss.beans.formulabar.FormulaBarViewInteractive formulaBarViewInteractive;
    private emo.ss.beans.formulabar.FunctionListPane funcListPane;
    private emo.ss.ui.message.MessagePanel messagePanel;

    public FormulaBar() {
    }
    public FormulaBar(android.content.Context context) {
        formulaBarViewInteractive = new emo.ss.beans.formulabar.FormulaBarViewInteractive(context);
        funcListPane = new emo.ss.beans.formulabar.FunctionListPane(context);
        messagePanel = new emo.ss.ui.message.MessagePanel(context);
    }
    public emo.ss.beans.formulabar.FormulaBarViewInteractive getFormulaBarViewInteractive() {
        return formulaBarViewInteractive;
    }
    public emo.ss.beans.formulabar.FunctionListPane getFuncListPane() {
        return funcListPane;
    }
    public emo.ss.ui.message.MessagePanel getMessagePanel() {
        return messagePanel;
    }
    public boolean isAddressEditing() {
        return false;
    }
    public void stopAddressEditing() {
    }
}
