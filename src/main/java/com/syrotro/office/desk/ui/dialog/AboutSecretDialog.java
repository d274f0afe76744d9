/*
 * Shows a fixed about-secret layout that can be closed only through its button.
 */
package com.syrotro.office.desk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.syrotro.office.desk.R;

public class AboutSecretDialog extends Dialog {
    public AboutSecretDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With cancelable off, the Back key and touches outside the dialog do not close it.
        setCancelable(false);
        setContentView(R.layout.desk_yozo_ui_about_secret_dialog);
        Button button = findViewById(R.id.button);
        button.setOnClickListener(v -> {
            dismiss();
        });
    }
}
