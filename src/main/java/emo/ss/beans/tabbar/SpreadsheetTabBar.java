package emo.ss.beans.tabbar;

/** Document engine stand-in: only the members the app calls; see README. */
public class SpreadsheetTabBar {
    public SpreadsheetTabBar() {
    }
    public SpreadsheetTabBar(android.widget.RelativeLayout layout, android.app.Activity activity, emo.main.MainApp app) {
    }
    public void addTab(java.lang.String name) {
    }
    public android.view.View getView() {
        return null;
    }
    public void refreshTab(java.lang.Object sheetIndex) {
    }
    public void setTabsEnabled(java.lang.Boolean enabled) {
    }
}
