package com.syrotro.popwindow;

import android.app.AlertDialog;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

/**
 * Tells that the pages are signed at their own zoom: the desk's Sign tab shows it in place of its
 * menu while the pages are fitted to the window (action 628 false).
 */
public class SignPromptDialog {

    private final AlertDialog dialog;

    public SignPromptDialog(AppFrameActivityAbstract activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.yozo_ui_main_option_sign)
                .setMessage(R.string.yozo_ui_desk_sign_prompt)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
