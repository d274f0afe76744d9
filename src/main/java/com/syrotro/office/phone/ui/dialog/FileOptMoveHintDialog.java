/*
 * Shows a prompt when moved or copied files collide with same-named files in the target folder,
 * and passes the user's choice to an OptMoveStrategy. build fills the fields before the dialog is
 * shown. onViewCreated wires the three buttons and sets the hint text, and onClick calls cover,
 * hold or jump on the strategy before closing. In copy mode the jump button is hidden and the
 * other two are relabelled cancel and OK, yet they still call cover and hold.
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

import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.callback.OptMoveStrategy;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesMoveHintBinding;

import java.util.List;

public class FileOptMoveHintDialog extends DialogFragment implements View.OnClickListener {
    private PhoneYozoUiDialogFilesMoveHintBinding binding;

    private boolean isMove = false;

    private List<FileModel> repeatList;

    private OptMoveStrategy strategy;

    public FileOptMoveHintDialog() {
    }

    /**
     * Fields are assigned directly on the new instance, so build must be used rather than the
     * public no-argument constructor for the buttons to reach a strategy.
     */
    static FileOptMoveHintDialog build(boolean isMove, @NonNull List<FileModel> list, @NonNull OptMoveStrategy strategy) {
        FileOptMoveHintDialog fileOptMoveHintDialog = new FileOptMoveHintDialog();
        fileOptMoveHintDialog.repeatList = list;
        fileOptMoveHintDialog.strategy = strategy;
        fileOptMoveHintDialog.isMove = isMove;
        return fileOptMoveHintDialog;
    }

    @Override
    public void onClick(View v) {
        // An instance made with the no-argument constructor has no strategy, so a click then only
        // closes the dialog.
        if (strategy != null) {
            if (v == binding.btnCover) {
                strategy.cover();
            } else if (v == binding.btnHold) {
                strategy.hold();
            } else if (v == binding.btnJump) {
                strategy.jump();
            }
        }

        // Every button, recognised or not, ends by closing the dialog, so each click delivers at
        // most one choice.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.phone_yozo_ui_dialog_files_move_hint,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);

        binding.btnCover.setOnClickListener(this);
        binding.btnHold.setOnClickListener(this);
        binding.btnJump.setOnClickListener(this);
        // Move mode keeps all three options and only changes the hint to say a same-named file
        // exists.
        if (isMove) {
            binding.moveHint.setText("所选目录下已存在同名文件。");
        } else {
            // Copy mode: btnCover shows the cancel text but still triggers strategy.cover(), and
            // btnHold shows OK but triggers hold(); the hint says copying will create a duplicate.
            binding.btnJump.setVisibility(View.GONE);
            binding.btnCover.setText(R.string.yozo_ui_cancel);
            binding.btnHold.setText(R.string.yozo_ui_base_dialog_string_ok);
            binding.moveHint.setText("所选目录下已存在同名文件，复制后将产生副本。");
        }
    }
}
