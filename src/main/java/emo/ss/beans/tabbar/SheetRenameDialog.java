package emo.ss.beans.tabbar;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetRenameDialog {
    public SheetRenameDialog() {
    }
    public SheetRenameDialog(android.content.Context a0, java.lang.String a1) {
    }
    public static void show() {
    }
}
