/*
 * Base dialog fragment that inflates the shared simple dialog layout into a protected binding that
 * subclasses can reach, and makes its cancel button close the dialog. Subclasses that override
 * onViewCreated should call super to keep that cancel handler.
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

import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogSimpleBinding;

class FileBaseDialog extends DialogFragment {
    protected PhoneYozoUiDialogSimpleBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.phone_yozo_ui_dialog_simple, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Cancel only dismisses the dialog and reports nothing to any caller.
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
