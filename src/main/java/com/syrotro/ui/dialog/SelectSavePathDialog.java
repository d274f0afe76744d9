package com.syrotro.ui.dialog;

/**
 * The folder chooser of ViewControllerBase.saveAs (save as, or export as PDF, to a chosen path),
 * an empty shell: nothing calls saveAs, and show shows nothing.
 */
public class SelectSavePathDialog {
    public SelectSavePathDialog() {
    }
    public SelectSavePathDialog(com.syrotro.AppFrameActivityAbstract activity, java.lang.Object callback, boolean toPdf) {
    }
    public void show() {
    }

    public static class SaveAsCallBack {
        public SaveAsCallBack() {
        }
        public void cancelClicked() {
        }
        public void saveClicked(java.lang.String fileName, boolean editCompleted) {
        }
        public void saveClickedForCloud(java.lang.String fileName, java.lang.String cloudFolderTargetId, java.lang.String path) {
        }
    }
}
