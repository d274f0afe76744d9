/*
 * Shows a themed dialog for choosing what part of a spreadsheet to print: all sheets, the current
 * sheet or a selected range, and reports the choice through Callback. onCreateView inflates the
 * bound layout. onViewCreated hides the range option in read-only mode and wires the confirm
 * button. That button maps the checked radio id to one callback method and then dismisses the
 * dialog.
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
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogSsPrintSelectBinding;

public class ExportSsToPrintDialog extends DeskDialogFragment {
    private Callback callback;


    /**
     * Set only by the two-argument constructor; when true, the range option is removed from the
     * layout before the user sees it.
     */
    private boolean readOnly;
    private YozoUiDeskDialogSsPrintSelectBinding binding;

    public ExportSsToPrintDialog() {
    }

    public ExportSsToPrintDialog(@NonNull Callback callback, boolean readOnly) {
        this.callback = callback;
        this.readOnly = readOnly;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_ss_dialog_style);
        LayoutInflater mInflater = inflater.cloneInContext(wrapper);
        binding = DataBindingUtil.inflate(mInflater, R.layout.yozo_ui_desk_dialog_ss_print_select, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (readOnly){
            // GONE removes the option from the layout, leaving all and current as the visible
            // choices.
            binding.yozoUiSelectRange.setVisibility(View.GONE);
        }
        ExportSsToPrintDialog dialog = this;
        binding.btnSure.setOnClickListener(v -> {
            // An id matching none of the three options, such as -1 for no selection, skips the
            // callbacks; the dialog closes either way.
            int checkId = binding.yozoUiRadio.getCheckedRadioButtonId();
            if (binding.yozoUiAllTable.getId() == checkId) {
                if (dialog.callback != null) {
                    dialog.callback.all();
                }
            } else if (binding.yozoUiCurrentTable.getId() == checkId) {
                if (dialog.callback != null) {
                    dialog.callback.current();
                }
            } else if (binding.yozoUiSelectRange.getId() == checkId) {
                if (dialog.callback != null) {
                    dialog.callback.range();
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

        void range();
    }
}
