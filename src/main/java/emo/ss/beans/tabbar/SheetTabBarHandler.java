package emo.ss.beans.tabbar;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetTabBarHandler extends emo.ss.beans.tabbar.SheetTabBar {
    public SheetTabBarHandler(android.content.Context a0, emo.main.MainApp a1) {
        super(a0, a1);
    }
    public static void deleteSheet() {
    }
    public static java.lang.String[] getAllHideSheetName() {
        return null;
    }
    public java.lang.Object getSheetIndex(java.lang.String a0) {
        return null;
    }
    public static java.lang.Object hasHiddenSheet() {
        return null;
    }
    public static void insertSheet(emo.drawing.grid.Sheet a0) {
    }
    public static boolean isIdle() {
        return false;
    }
    public static void moveSheet() {
    }
    public static void renameSheet() {
    }
    public static void setSelectSheet(java.lang.String a0) {
    }
    public static void setUnHideSheet(java.lang.String a0) {
    }
    public static void stopTabEditing() {
    }
    public void openSheet(int a0) {
    }
}
