package com.syrotro.ui.dialog;

/**
 * Save as on the device: saves into the folder of the file it is given (or that folder itself).
 * Save hands the folder's path with the typed name and type to the callback; Cancel closes it;
 * the folder button keeps the typed name and asks again where to save (the device or the cloud
 * drive).
 */
public class SaveToLoalDialog extends com.syrotro.ui.dialog.SelecetSavePathBaseDialog {
    public SaveToLoalDialog(android.content.Context a0, java.io.File a1, com.syrotro.ui.dialog.SelecetSavePathBaseDialog.SaveClickCallback a2, boolean a3) {
        super(a0, a1, a3);
        java.io.File folder = a1.isDirectory() ? a1 : a1.getParentFile();
        cancelBtn.setOnClickListener(v -> dismiss());
        rootIcon.setOnClickListener(v -> {
            dismiss();
            defaultFileName = getSaveName();
            new SelectLocalOrCloudDiaog(a0, a2, a3).show();
        });
        saveBt.setOnClickListener(v -> {
            if (confirmFileName(getSaveName())) {
                dismiss();
                defaultFileName = null;
                String path = new java.io.File(folder, getTargetSaveName()).getPath();
                a2.onSaveClicked(path, getTargetSaveName(), true, null, isTopdf, null);
            }
        });
    }
    public SaveToLoalDialog(com.syrotro.AppFrameActivityAbstract a0, java.io.File a1, com.syrotro.ViewControllerBase a2, boolean a3) {
        this((android.content.Context) a0, a1, a2, a3);
    }
}
