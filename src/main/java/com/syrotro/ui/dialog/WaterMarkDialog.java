package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class WaterMarkDialog {
    public WaterMarkDialog() {
    }
    public WaterMarkDialog(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public void show(java.util.List a0) {
    }
}
