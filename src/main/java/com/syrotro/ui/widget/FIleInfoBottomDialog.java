package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class FIleInfoBottomDialog {
    public FIleInfoBottomDialog() {
    }
    public FIleInfoBottomDialog(com.syrotro.io.model.FileModel a0, java.io.File a1, com.syrotro.AppFrameActivityAbstract a2, int a3) {
    }
    public void setCanceledOnTouchOutside(boolean a0) {
    }
    public void show() {
    }
}
