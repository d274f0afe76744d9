package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class SaveToLoalDialog extends com.syrotro.ui.dialog.SelecetSavePathBaseDialog {
    public SaveToLoalDialog(android.content.Context a0, java.io.File a1, com.syrotro.ui.dialog.SelecetSavePathBaseDialog.SaveClickCallback a2, boolean a3) {
        super(a0, a1, (boolean) false);
    }
    public SaveToLoalDialog(com.syrotro.AppFrameActivityAbstract a0, java.io.File a1, com.syrotro.ViewControllerBase a2, boolean a3) {
        super(a0, a1, (boolean) false);
    }
}
