/*
 * Displays a message, given as a string resource id, with confirm and cancel buttons; confirm runs
 * the public callback if one is set, and both buttons dismiss the dialog.
 */
package com.syrotro.office_template.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.office_template.R;

public class MessageDialog extends AlertDialog {

    private int msgCode;
    public Callback callback;

    public MessageDialog(@NonNull Context context, int msgCode) {
        super(context);
        this.msgCode = msgCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_message_dialog);
        TextView msgTv = findViewById(R.id.msgTv);
        // setText(int) treats msgCode as a string resource id, so a number that names no string
        // resource throws here.
        msgTv.setText(msgCode);

        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            if (callback != null)
                callback.onSure();
            dismiss();
        });

        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public interface Callback {
        void onSure();
    }
}
