package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class CellBorderDialog {
    public CellBorderDialog() {
    }
    public CellBorderDialog(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public static void show() {
    }
}
