package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class MiddleDialog {
    public MiddleDialog() {
    }
    public MiddleDialog(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public android.view.View getSelect() {
        return null;
    }
    public void setRealTilte(int a0) {
    }
    public void show() {
    }
    public void sure(int a0) {
    }
}
