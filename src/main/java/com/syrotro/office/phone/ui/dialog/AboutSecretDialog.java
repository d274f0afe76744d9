package com.syrotro.office.phone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syrotro.office.phone.R;

/**
 * The personal information protection notice of the about page; only its button closes it.
 */
public class AboutSecretDialog extends Dialog {
    public AboutSecretDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.phone_ui_about_secret_dialog);
        findViewById(R.id.phone_ui_secret_ok).setOnClickListener(v -> dismiss());
    }
}
