package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class BookMarkNameDialog {
    public BookMarkNameDialog() {
    }
    public BookMarkNameDialog(com.syrotro.AppFrameActivityAbstract a0, java.lang.String[] a1, java.lang.Object a2) {
    }
    public void show() {
    }

    public static class InputNameCallBack {
        public InputNameCallBack() {
        }
        public void onClicked(java.lang.String a0) {
        }
    }
}
