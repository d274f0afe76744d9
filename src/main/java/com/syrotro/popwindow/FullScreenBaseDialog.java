package com.syrotro.popwindow;

/** Document engine stand-in: only the members the app calls; see README. */
public class FullScreenBaseDialog extends com.syrotro.ui.dialog.FullScreenBaseDialog {
    public FullScreenBaseDialog(com.syrotro.AppFrameActivityAbstract a0) {
        super(a0);
    }
}
