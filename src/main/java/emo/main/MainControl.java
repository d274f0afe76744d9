package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class MainControl {
    public MainControl() {
    }
    public void getAutoShapeManager() {
    }
    public emo.main.FormulaBar getFormulaBar() {
        return null;
    }
    public emo.main.SsMainControl getSsMainControl() {
        return null;
    }
    public void initFormularBar(android.app.Activity a0) {
    }
    public boolean isInSelectRange() {
        return false;
    }
    public void setInSelectRange(boolean a0) {
    }
}
