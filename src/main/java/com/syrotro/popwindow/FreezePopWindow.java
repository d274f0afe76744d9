package com.syrotro.popwindow;

/** Document engine stand-in: only the members the app calls; see README. */
public class FreezePopWindow {
    public FreezePopWindow(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public void showAsDropDown(android.view.View a0) {
    }
}
