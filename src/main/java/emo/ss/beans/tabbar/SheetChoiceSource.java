package emo.ss.beans.tabbar;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetChoiceSource {
    private android.view.View view;

    public SheetChoiceSource() {
    }
    public SheetChoiceSource(android.app.Activity a0, emo.main.MainApp a1) {
        view = new android.view.View(a0);
    }
    public java.lang.String getRangeText() {
        return null;
    }
    public android.view.View getView() {
        return view;
    }
    public boolean isSeriesInRows() {
        return false;
    }
    public void reset() {
    }
    public void setRangeText(java.lang.String a0) {
    }
}
