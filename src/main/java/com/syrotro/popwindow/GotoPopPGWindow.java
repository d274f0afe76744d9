package com.syrotro.popwindow;

/** Document engine stand-in: only the members the app calls; see README. */
public class GotoPopPGWindow {
    public GotoPopPGWindow(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public void showAtLocation(android.view.View a0, int a1, int a2, int a3) {
    }
}
