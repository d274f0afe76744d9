package com.syrotro.office.phone.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.office.home.vm.CreateFileViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFileMoveBinding;

/**
 * 选择文件夹
 * Full-screen folder picker shared by the move, copy and upload dialogs: it inflates the picker
 * layout and holds the folder-create view model; the subclass fills the list, the title and the
 * buttons for the mode its factory set (move, copy or upload).
 */
public abstract class AbstractFileOptMoveCopyUploadDialog extends DialogFragment {

    PhoneYozoUiDialogFileMoveBinding mBinding;

    CreateFileViewModel createFileViewModel;

    boolean move;
    boolean copy;
    boolean upload;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.yozo_ui_dialogfragment_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.phone_yozo_ui_dialog_file_move, container, false);
        createFileViewModel = ViewModelProviders.of(this).get(CreateFileViewModel.class);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable());
            }
        }
        return mBinding.getRoot();
    }
}
