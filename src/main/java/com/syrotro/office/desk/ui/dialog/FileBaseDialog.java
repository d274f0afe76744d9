/*
 * Provides a base for simple dialogs. It inflates the simple dialog layout into a protected
 * binding for subclasses to fill in, and wires the cancel button to dismiss.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogSimpleBinding;

class FileBaseDialog extends DeskDialogFragment {


    /**
     * Set in onCreateView and null before it; subclasses read it after calling super.
     */
    protected DeskYozoUiDialogSimpleBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_simple, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The listener is set inside this method, so a subclass that calls super.onViewCreated
        // first can still replace it afterwards.
        binding.btnCancel.setOnClickListener(v -> dismiss());

        super.onViewCreated(view, savedInstanceState);
    }


}
