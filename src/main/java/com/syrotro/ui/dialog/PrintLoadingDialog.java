package com.syrotro.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/** The print loading dialog under the name the phone screens use: the one of the desk and minipad. */
public class PrintLoadingDialog extends com.syrotro.popwindow.PrintLoadingDialog {
    public PrintLoadingDialog(@NonNull Context context) {
        super(context);
    }
}
