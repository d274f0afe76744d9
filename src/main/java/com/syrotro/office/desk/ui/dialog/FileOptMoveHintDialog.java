/*
 * Asks how to handle destination files that share a name with files being moved, showing how many
 * clash. Each of the three buttons calls the matching OptMoveStrategy method, and every click
 * closes the dialog. Its state is set directly by build(), so a system-rebuilt instance has a null
 * list and closes itself.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFilesMoveHintBinding;
import com.syrotro.office.home.callback.OptMoveStrategy;

import java.util.List;

public class FileOptMoveHintDialog extends DeskDialogFragment implements View.OnClickListener {
    private List<FileModel> repeatList;
    private DeskYozoUiDialogFilesMoveHintBinding binding;
    private OptMoveStrategy strategy;
    private boolean isMoved = false;

    public FileOptMoveHintDialog() {

    }

    static FileOptMoveHintDialog build(boolean isMoved, @NonNull List<FileModel> repeatList, @NonNull OptMoveStrategy strategy) {
        FileOptMoveHintDialog dialog = new FileOptMoveHintDialog();
        dialog.repeatList = repeatList;
        dialog.strategy = strategy;
        dialog.isMoved = isMoved;
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on any click, even when no strategy is set.
        if (null != strategy) {
            if (v == binding.btnCover) {
                strategy.cover();
            } else if (v == binding.btnHold) {
                strategy.hold();
            } else if (v == binding.btnJump) {
                strategy.jump();
            }
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_files_move_hint, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before the null check, so a rebuilt instance still closes cleanly
        // if a button is pressed.
        binding.btnCover.setOnClickListener(this);
        binding.btnHold.setOnClickListener(this);
        binding.btnJump.setOnClickListener(this);

        if (null == repeatList) {
            dismiss();
            return;
        }
        // The count is the number of clashing files passed to build(), not the size of the whole
        // selection.
        binding.moveHint.setText("目标已包含" + repeatList.size() + "个同名文件");
    }
}
