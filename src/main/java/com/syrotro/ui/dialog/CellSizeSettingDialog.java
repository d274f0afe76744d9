package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class CellSizeSettingDialog {
    public CellSizeSettingDialog() {
    }
    public CellSizeSettingDialog(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public void setOnDismissListener(android.content.DialogInterface.OnDismissListener a0) {
    }
    public void show() {
    }
}
