package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChartTitleDialog {
    public ChartTitleDialog() {
    }
    public ChartTitleDialog(com.syrotro.AppFrameActivityAbstract a0, int a1) {
    }
    public void setOnTitleBackListener(java.lang.Object a0) {
    }
    public void show() {
    }
    public void showKeyboard() {
    }

    public static class OnTitleBackListener {
        public OnTitleBackListener() {
        }
        public void onTitleBack(java.lang.String a0) {
        }
    }
}
