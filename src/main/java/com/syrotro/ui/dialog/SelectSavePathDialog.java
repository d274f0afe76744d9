package com.syrotro.ui.dialog;

/**
 * The folder chooser of ViewControllerBase.saveAs (save as, or export as PDF, to a chosen path),
 * an empty shell: nothing calls saveAs, and show shows nothing.
 */
public class SelectSavePathDialog {
    public SelectSavePathDialog() {
    }
    public SelectSavePathDialog(com.syrotro.AppFrameActivityAbstract a0, java.lang.Object a1, boolean a2) {
    }
    public void show() {
    }

    public static class SaveAsCallBack {
        public SaveAsCallBack() {
        }
        public void cancelClicked() {
        }
        public void saveClicked(java.lang.String a0, boolean a1) {
        }
        public void saveClickedForCloud(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        }
    }
}
