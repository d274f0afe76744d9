package com.syrotro.ui.dialog;

/**
 * Save as on the device: saves into the folder of the file it is given (or that folder itself).
 * Save hands the folder's path with the typed name and type to the callback; Cancel closes it;
 * the folder button keeps the typed name and asks again where to save (the device or the cloud
 * drive).
 */
public class SaveToLoalDialog extends com.syrotro.ui.dialog.SelecetSavePathBaseDialog {
    public SaveToLoalDialog(android.content.Context context, java.io.File file, com.syrotro.ui.dialog.SelecetSavePathBaseDialog.SaveClickCallback callback, boolean toPdf) {
        super(context, file, toPdf);
        java.io.File folder = file.isDirectory() ? file : file.getParentFile();
        cancelBtn.setOnClickListener(v -> dismiss());
        rootIcon.setOnClickListener(v -> {
            dismiss();
            defaultFileName = getSaveName();
            new SelectLocalOrCloudDiaog(context, callback, toPdf).show();
        });
        saveBt.setOnClickListener(v -> {
            if (confirmFileName(getSaveName())) {
                dismiss();
                defaultFileName = null;
                String path = new java.io.File(folder, getTargetSaveName()).getPath();
                callback.onSaveClicked(path, getTargetSaveName(), true, null, isTopdf, null);
            }
        });
    }
    public SaveToLoalDialog(com.syrotro.AppFrameActivityAbstract activity, java.io.File file, com.syrotro.ViewControllerBase controller, boolean toPdf) {
        this((android.content.Context) activity, file, controller, toPdf);
    }
}
