/*
 * Shows a dialog with a single text view filled from a string given before it is shown. setContent
 * stores the text and returns the dialog for chaining, and onViewCreated copies it into the bound
 * view. setContent must therefore run before the view is created. A system-recreated instance has
 * no stored text, and setText with null shows an empty view.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogDevBinding;

public class FileOptDevDialog extends DialogFragment {

    private DeskYozoUiDialogDevBinding mBinding;

    private String content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_dev, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvContent.setText(content);
    }

    @SuppressWarnings("UnusedReturnValue")
    public FileOptDevDialog setContent(String content) {
        this.content = content;
        return this;
    }
}
