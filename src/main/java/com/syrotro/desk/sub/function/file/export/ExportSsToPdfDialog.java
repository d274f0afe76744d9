/*
 * Shows a themed dialog that asks whether a spreadsheet export to PDF covers all sheets or only
 * the current one, and reports the choice through Callback. onCreateView inflates the bound layout
 * and onViewCreated wires the confirm button. That button reads the radio group, calls at most one
 * callback method and then dismisses the dialog.
 */
package com.syrotro.desk.sub.function.file.export;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogSsExportSelectBinding;

public class ExportSsToPdfDialog extends DeskDialogFragment {
    /**
     * Null when the no-argument constructor is used, so each callback call is guarded and the
     * dialog then just closes.
     */
    private Callback callback;


    private YozoUiDeskDialogSsExportSelectBinding binding;

    public ExportSsToPdfDialog() {
    }

    public ExportSsToPdfDialog(@NonNull Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_ss_dialog_style);
        LayoutInflater mInflater = inflater.cloneInContext(wrapper);
        // The inflater is cloned over a context wrapped with the dialog style, so the bound layout
        // takes that style on top of the activity's theme.
        binding = DataBindingUtil.inflate(mInflater, R.layout.yozo_ui_desk_dialog_ss_export_select, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ExportSsToPdfDialog dialog = this;
        binding.btnSure.setOnClickListener(v -> {
            // Returns -1 when nothing is checked; that matches neither id, so no callback runs but
            // the dialog still closes.
            int checkId = binding.yozoUiRadio.getCheckedRadioButtonId();
            if (binding.yozoUiAllTable.getId() == checkId) {
                if (dialog.callback != null) {
                    dialog.callback.all();
                }
            } else if (binding.yozoUiCurrentTable.getId() == checkId) {
                if (dialog.callback != null) {
                    dialog.callback.current();
                }

            }
            dialog.dismiss();
        });
    }

    @Override
    protected void setDeskDialogFragmentCancelable() {
        setCancelable(true);
    }

    public interface Callback {
        void current();

        void all();
    }
}
