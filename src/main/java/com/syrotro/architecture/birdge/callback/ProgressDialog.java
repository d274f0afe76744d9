package com.syrotro.architecture.birdge.callback;

/**
 * A wait dialog that a background task shows while it runs.
 */
public interface ProgressDialog {

    void show();

    void dismiss();

    void setDialogCancelable(boolean isCancelable);
}
