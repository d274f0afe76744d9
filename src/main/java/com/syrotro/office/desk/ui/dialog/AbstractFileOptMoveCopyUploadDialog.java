/*
 * Base for folder-picker dialogs used for move, copy and upload. It inflates a shared layout,
 * binds a CreateFileViewModel, and flips the OK button and soft keyboard whenever create-folder
 * mode toggles. A typed folder name is validated before the view model is asked to create it under
 * the path a subclass supplies through getCurrentRootPath. The move, copy and upload flags are
 * left for subclasses to set and read.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFileMoveBinding;
import com.syrotro.office.home.vm.CreateFileViewModel;
import com.syrotro.utils.InputCheckUtil;
import com.syrotro.utils.ToastUtil;

/**
 * @ClassName AbstractFileOptMoveCopyUploadDialog
 * @Description 选择文件夹
 */
public abstract class AbstractFileOptMoveCopyUploadDialog extends DeskDialogFragment {

    DeskYozoUiDialogFileMoveBinding mBinding;

    /**
     * Scoped to this dialog fragment, so it lives as long as the dialog's ViewModelStore.
     */
    CreateFileViewModel createFileViewModel;

    /**
     * Parent path for a new folder; it is requested only after the name passes every check.
     */
    abstract String getCurrentRootPath();

    /**
     * Set on the binding so the layout's cancel and create actions call into this dialog.
     */
    public interface OnClick {
        /**
         * 取消添加文件夹
         */
        void cancelCreate();

        /**
         * 创建文件夹
         */
        void createFolder();
    }

    boolean move;
    boolean copy;
    boolean upload;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_file_move, container, false);
        createFileViewModel = ViewModelProviders.of(this).get(CreateFileViewModel.class);
        mBinding.setCreateFileViewModel(createFileViewModel);
        // Clears all four compound drawables on fileType, so no icon shows beside it.
        mBinding.fileType.setCompoundDrawables(null, null, null, null);
        // value is the inverse of createActive. While the user is naming a folder, OK is disabled,
        // takes the cancel button's colours and the keyboard opens on pickName. When create mode
        // ends, OK is enabled with the new-folder colours and the keyboard is hidden.
        createFileViewModel.createActive.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                boolean value = !createFileViewModel.createActive.get();
                mBinding.optOk.setEnabled(value);
                if (value) {
                    mBinding.optOk.setTextColor(mBinding.optNewFolder.getTextColors());
                    InputUtil.hideInput(mBinding.pickName.getContext(), mBinding.pickName);
                } else {
                    mBinding.optOk.setTextColor(mBinding.optCancel.getTextColors());
                    InputUtil.showInputForEditText(mBinding.pickName);
                }
            }
        });
        mBinding.setClick(new OnClick() {
            @Override
            public void cancelCreate() {
                createFileViewModel.cancelCreate();
            }

            @Override
            public void createFolder() {
                String folderName = createFileViewModel.folderNameContent.get();
                // Checks run in order and stop at the first failure: empty, special character,
                // over 40 characters, emoji. For example, a 41-character plain name shows the
                // over-40 toast. The name is not trimmed here.
                if (TextUtils.isEmpty(folderName)) {
                    ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_package_name);
                } else if (InputCheckUtil.isSpecialChar(folderName)) {
                    ToastUtil.showShort(R.string.yozo_ui_warning_not_contain_special_character);
                } else if (folderName.length() > 40) {
                    ToastUtil.showShort(R.string.yozo_ui_warning_not_over_40_characters);
                } else if (InputCheckUtil.containEmojiChar(folderName)){
                    ToastUtil.showShort(R.string.yozo_ui_option_text_not_emoji);
                } else {
                    createFileViewModel.createFolder(getCurrentRootPath());
                }
            }
        });
        return mBinding.getRoot();
    }

}
