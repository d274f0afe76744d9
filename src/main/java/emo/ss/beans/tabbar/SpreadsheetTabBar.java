package emo.ss.beans.tabbar;

/** Document engine stand-in: only the members the app calls; see README. */
public class SpreadsheetTabBar {
    public SpreadsheetTabBar() {
    }
    public SpreadsheetTabBar(android.widget.RelativeLayout a0, android.app.Activity a1, emo.main.MainApp a2) {
    }
    public void addTab(java.lang.String a0) {
    }
    public android.view.View getView() {
        return null;
    }
    public void refreshTab(java.lang.Object a0) {
    }
    public void setTabsEnabled(java.lang.Boolean a0) {
    }
}
