package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChangeNameDialog {
    public ChangeNameDialog() {
    }
    public ChangeNameDialog(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public void show() {
    }
}
