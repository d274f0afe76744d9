package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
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
