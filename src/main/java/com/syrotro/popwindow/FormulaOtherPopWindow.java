package com.syrotro.popwindow;

/** Document engine stand-in: only the members the app calls; see README. */
public class FormulaOtherPopWindow {
    public FormulaOtherPopWindow(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public void showAsDropDown(android.view.View a0) {
    }
}
