package com.syrotro.ui.popwindow.padpro;

/** Document engine stand-in: only the members the app calls; see README. */
public class UnhideSheetPopWindow {
    public UnhideSheetPopWindow() {
    }
    public UnhideSheetPopWindow(android.content.Context a0, emo.main.MainApp a1) {
    }
    public static void showAtLocation(android.view.View a0, int a1, int a2, int a3) {
    }
}
