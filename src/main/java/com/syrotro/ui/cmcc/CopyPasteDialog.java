package com.syrotro.ui.cmcc;

/** Document engine stand-in: only the members the app calls; see README. */
public class CopyPasteDialog {
    public CopyPasteDialog() {
    }
    public android.view.View addButton(java.lang.String a0, int a1, int a2) {
        return null;
    }
    public void addOnDismissListener(android.widget.PopupWindow.OnDismissListener a0) {
    }
    public static void closeCopyPasteInstance() {
    }
    public static void dispose() {
    }
    public static com.syrotro.ui.cmcc.CopyPasteDialog getCreateInstance(java.lang.Object a0) {
        return null;
    }
    public void showbyRect(android.view.View a0, android.graphics.Rect a1, android.graphics.Rect a2, float a3) {
    }
}
