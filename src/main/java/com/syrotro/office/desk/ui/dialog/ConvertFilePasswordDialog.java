/*
 * Asks for the password of one file to be converted and hands the typed text, or a cancel, to the
 * listener given through build(). build() has to be called before the dialog is shown.
 * onViewCreated then fills in the file name, focuses the input field and tints both buttons by the
 * name's ending. Neither button closes the dialog on its own; the listener is expected to dismiss
 * it.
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
import com.syrotro.office.desk.databinding.DeskYozoUiDialogOfferConvertPasswordBinding;

public class ConvertFilePasswordDialog extends DeskDialogFragment {
    /**
     * okClicked receives the field's text exactly as typed, which may be empty; cancelClicked
     * carries no data.
     */
    public interface InputPasswordListener{
        void okClicked(String password);
        void cancelClicked();
    }

    private DeskYozoUiDialogOfferConvertPasswordBinding binding;
    private String fileName;
    private InputPasswordListener mListener;

    /**
     * Values are kept in plain fields, not in the arguments bundle, so they do not survive a
     * recreation; returning this allows new ConvertFilePasswordDialog().build(...).show(...).
     */
    public ConvertFilePasswordDialog build(@NonNull String fileName, @NonNull InputPasswordListener listener) {
        this.fileName = fileName;
        this.mListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding  = DataBindingUtil.inflate(inflater,R.layout.desk_yozo_ui_dialog_offer_convert_password,container,false);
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
        binding.et.requestFocus();
        // The suffix checks are case-sensitive, so "Report.PPTX" keeps the layout's button colour.
        // No listed suffix ends with another, so at most one of the four blocks runs: "a.docx"
        // fails endsWith("doc") but matches "docx".
        if(fileName.endsWith("ppt") || fileName.endsWith("pptx")) {
            binding.btnTrue.setTextColor(getResources().getColor(R.color.yozo_ui_pg_style_color));
            binding.btnCancel.setTextColor(getResources().getColor(R.color.yozo_ui_pg_style_color));
        }
        if(fileName.endsWith("xls") || fileName.endsWith("xlsx")) {
            binding.btnTrue.setTextColor(getResources().getColor(R.color.yozo_ui_ss_style_color));
            binding.btnCancel.setTextColor(getResources().getColor(R.color.yozo_ui_ss_style_color));
        }
        if(fileName.endsWith("doc") || fileName.endsWith("docx")) {
            binding.btnTrue.setTextColor(getResources().getColor(R.color.yozo_ui_wp_style_color));
            binding.btnCancel.setTextColor(getResources().getColor(R.color.yozo_ui_wp_style_color));
        }
        if(fileName.endsWith("pdf")) {
            binding.btnTrue.setTextColor(getResources().getColor(R.color.yozo_ui_pdf_style_color));
            binding.btnCancel.setTextColor(getResources().getColor(R.color.yozo_ui_pdf_style_color));
        }
        // The text is read when the button is tapped, and the dialog stays open after the
        // callback.
        binding.btnTrue.setOnClickListener(v->{
            this.mListener.okClicked(binding.et.getText().toString());
        });

        binding.btnCancel.setOnClickListener(v->{
            this.mListener.cancelClicked();
        });
    }
}
