package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormulaPanel extends android.view.View {
    public FormulaPanel(android.content.Context context) {
        super(context);
    }
    /** Shows nothing yet, so takes no height in the formula toolbar. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
