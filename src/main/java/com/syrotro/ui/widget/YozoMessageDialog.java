/*
 * Shows a yes/no confirmation dialog with a message and two buttons. Only the sure button reports
 * back, through the public callback field, and both buttons close the dialog.
 */
package com.syrotro.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.office.home.ui.R;

public class YozoMessageDialog extends AlertDialog{
    private String message;
    public YozoMessageDialog(@NonNull Context context, int message) {
        super(context);
        // The resource id is resolved to text here, so onCreate handles both constructors the same
        // way.
        this.message = context.getString(message);
    }

    public YozoMessageDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_message_dialog);
        TextView textView = findViewById(R.id.msgTv);
        textView.setText(message);
        Button sureBtn = findViewById(R.id.btn_sure);
        sureBtn.setOnClickListener(view -> {
            // The callback is read at click time, so it may be assigned any time before the tap
            // and may stay null.
            if (callback != null) {
                callback.onSure();
            }
            dismiss();
        });
        Button cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(view -> dismiss());
    }

    public interface Callback {
        void onSure();
    }

    /**
     * Left null unless the caller sets it; then the sure button only dismisses.
     */
    public Callback callback;
}
