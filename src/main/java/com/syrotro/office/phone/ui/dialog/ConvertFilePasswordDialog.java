/*
 * Shows a dialog fragment that asks for the password of one named file and hands the typed text,
 * or a cancel, back to a listener supplied by the caller. Callers must call build() with the file
 * name and listener before showing it. onViewCreated then fills in the name, focuses the password
 * field, tints both buttons by file type and wires the buttons to the listener. Neither button
 * dismisses the dialog here, so the listener decides when to close it.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.syrotro.office.home.util.FileFilterHelper;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiConvertFilePasswordLayoutBinding;

public class ConvertFilePasswordDialog extends DialogFragment {
    private YozoUiConvertFilePasswordLayoutBinding binding;
    private String fileName;
    private InputPasswordListener mListener;

    /**
     * Keeps the name and listener in plain fields rather than fragment arguments, and returns this
     * so it can be chained before show().
     */
    public ConvertFilePasswordDialog build(@NonNull String fileName, @NonNull InputPasswordListener listener) {
        this.fileName = fileName;
        this.mListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_convert_file_password_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system, the dialog lacks what build() gave it, so it closes at once.
        if (mListener == null) {
            dismiss();
            return;
        }
        binding.fileName.setText(fileName);
        binding.passwordEdit.requestFocus();
        // Each check tests the name against a different FileFilterHelper flag. The checks are not
        // exclusive, so when several match, the color of the last matching block is the one left
        // on both buttons.
        if (FileFilterHelper.enableFileType(256, fileName)) {
            binding.sureBtn.setTextColor(getResources().getColor(R.color.yozo_ui_pg_style_color));
            binding.cancelBtn.setTextColor(getResources().getColor(R.color.yozo_ui_pg_style_color));
        }
        if (FileFilterHelper.enableFileType(16, fileName)) {
            binding.sureBtn.setTextColor(getResources().getColor(R.color.yozo_ui_ss_style_color));
            binding.cancelBtn.setTextColor(getResources().getColor(R.color.yozo_ui_ss_style_color));
        }
        if (FileFilterHelper.enableFileType(1, fileName)) {
            binding.sureBtn.setTextColor(getResources().getColor(R.color.yozo_ui_wp_style_color));
            binding.cancelBtn.setTextColor(getResources().getColor(R.color.yozo_ui_wp_style_color));
        }
        if (FileFilterHelper.enableFileType(4096, fileName)) {
            binding.sureBtn.setTextColor(getResources().getColor(R.color.yozo_ui_pdf_style_color));
            binding.cancelBtn.setTextColor(getResources().getColor(R.color.yozo_ui_pdf_style_color));
        }
        // Passes the raw field text, which may be empty, straight to the listener; no validation
        // happens here.
        binding.sureBtn.setOnClickListener(v -> {
            mListener.okClicked(binding.passwordEdit.getText().toString());
        });
        binding.cancelBtn.setOnClickListener(v -> {
            mListener.cancelClicked();
        });
    }

    /**
     * The host implements this pair: okClicked receives the typed password and cancelClicked
     * receives the cancel tap.
     */
    public interface InputPasswordListener {
        void okClicked(String password);
        void cancelClicked();
    }
}
