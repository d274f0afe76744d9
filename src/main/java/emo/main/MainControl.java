package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class MainControl {
    public emo.main.FormulaBar formulaBar;
    private emo.main.SsMainControl ssMainControl;

    public MainControl() {
    }
    /** Makes the shape model the window's shape queries read (AutoShapeManager.shapeModel): the selected shape's. */
    public emo.draw.shape.AutoShapeManager getAutoShapeManager() {
        if (emo.draw.shape.AutoShapeManager.shapeModel == null) {
            emo.draw.shape.AutoShapeManager.shapeModel = new emo.wp.funcs.wpshape.WPShapeModel();
        }
        return new emo.draw.shape.AutoShapeManager();
    }
    public emo.main.FormulaBar getFormulaBar() {
        return formulaBar;
    }
    public emo.main.SsMainControl getSsMainControl() {
        return ssMainControl;
    }
    /** The sheet window's formula bar and its phone panel. */
    public void initFormularBar(android.app.Activity activity) {
        formulaBar = new emo.main.FormulaBar(activity);
        ssMainControl = new emo.main.SsMainControl();
        ssMainControl.panel = new emo.ss.control.FormulaPanel(activity);
    }
    public boolean isInSelectRange() {
        return false;
    }
    public void setInSelectRange(boolean inSelectRange) {
    }
}
