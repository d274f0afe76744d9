package com.syrotro.popwindow;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormulaPopWindow {
    public FormulaPopWindow(com.syrotro.AppFrameActivityAbstract a0, int a1) {
    }
    public void showAsDropDown(android.view.View a0) {
    }
}
