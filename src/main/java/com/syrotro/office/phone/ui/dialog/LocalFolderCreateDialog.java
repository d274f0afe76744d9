/*
 * Asks for a folder name in the inherited FileBaseDialog layout, validates it and creates the
 * folder under currentRootPath. The callback fires only when mkdirs reports success. A toast
 * reports each outcome, and the dialog stays open only when validation fails or the name is
 * already taken.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.home.callback.FolderCreateCallBack;
import com.syrotro.office.phone.R;
import com.syrotro.utils.InputCheckUtil;

import java.io.File;

public class LocalFolderCreateDialog extends FileBaseDialog {

    private String currentRootPath;
    private FolderCreateCallBack createCallBack;

    public LocalFolderCreateDialog(@NonNull FolderCreateCallBack createCallBack, String currentRootPath) {
        this.createCallBack = createCallBack;
        this.currentRootPath = currentRootPath;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(R.string.yozo_ui_create_floder);
        binding.et.setHint(R.string.yozo_ui_pls_enter_file_package_name);
        // The text is trimmed first, so "  docs " becomes "docs" and whitespace-only input fails
        // the empty check.
        binding.btnTrue.setOnClickListener(v -> {
            //创建文件夹
            createNewFolder(
                    binding.et.getText().toString().trim(),
                    currentRootPath);
        });
        InputUtil.showInputForEditText(binding.et);
    }

    /*进行文件名校验*/
    private void createNewFolder(String folderName, String rootPath) {
        if (TextUtils.isEmpty(folderName)) {
            ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_package_name);
        } else if (InputCheckUtil.isSpecialChar(folderName)) {
            ToastUtil.showShort(R.string.yozo_ui_warning_not_contain_special_character);
        } else if (folderName.length() > 40) {
            ToastUtil.showShort(R.string.yozo_ui_warning_not_over_40_characters);
        } else {
            createFolder(folderName, rootPath);
        }
    }

    /*创建文件夹*/
    private void createFolder(String folderName, String rootPath) {
        File file = new File(currentRootPath, folderName);
        Loger.i("创建本地文件-" + file.getPath());
        // An existing entry with this name returns before dismiss, so the user can type another
        // name.
        if (file.exists()) {
            ToastUtil.showShort(R.string.home_create_new_folder_fail_has_same_folder);
            return;
        } else {
            // mkdirs also creates any missing parent directories. On false, the callback is
            // skipped and the failure toast shows, and the dialog closes either way.
            boolean created = file.mkdirs();
            if (created) {
                createCallBack.onCreateSuccess();
            }
            ToastUtil.showShort(
                    created ?
                            R.string.home_create_new_folder_success : R.string.home_create_new_folder_fail
            );
        }
        dismiss();
    }

}
