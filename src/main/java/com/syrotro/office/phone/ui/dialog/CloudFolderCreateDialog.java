/*
 * Asks for a name and creates a folder under a given cloud path for the logged-in user. The name
 * is trimmed and checked locally, then sent through RemoteDataSourceImpl.createFolder, with the
 * result delivered on the UI thread. Success notifies the caller's callback, and the dialog closes
 * in the observer's release step.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.model.CreateFolderResult;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.callback.FolderCreateCallBack;
import com.syrotro.office.phone.R;
import com.syrotro.utils.InputCheckUtil;
import com.syrotro.utils.ToastUtil;

public class CloudFolderCreateDialog extends FileBaseDialog {
    /**
     * Set only by the constructor with arguments and not saved, so it is null after the system
     * recreates the dialog; onNext checks for that.
     */
    private FolderCreateCallBack createCallBack;
    /**
     * Unlike the callback, this survives recreation through the saved instance state.
     */
    private String currentRootPath;
    private static final String KEY_ROOT_PATH = "current_root_path";

    public CloudFolderCreateDialog() {
    }

    public CloudFolderCreateDialog(@NonNull FolderCreateCallBack createCallBack, String currentRootPath) {
        this.createCallBack = createCallBack;
        this.currentRootPath = currentRootPath;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentRootPath = savedInstanceState.getString(KEY_ROOT_PATH, currentRootPath);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ROOT_PATH, currentRootPath);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(R.string.yozo_ui_create_floder);
        binding.et.setHint(R.string.yozo_ui_pls_enter_file_package_name);
        // The name is trimmed first, so input made only of spaces counts as empty.
        binding.btnTrue.setOnClickListener(view1 -> {
            String newName = binding.et.getText().toString().trim();
            createNewFolder(newName, currentRootPath);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard for the name field each time the dialog resumes.
        InputUtil.showInputForEditText(binding.et);
    }

    /**
     * Checks run in order and stop at the first failure with its own message: empty, special
     * characters, emoji, then length. A 41-character name passes the first three checks and is
     * refused by the last, while exactly 40 is accepted.
     */
    private void createNewFolder(String folderName, String rootPath) {
        if (TextUtils.isEmpty(folderName)) {
            ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_package_name);
            return;
        }
        if (InputCheckUtil.isSpecialChar(folderName)) {
            ToastUtil.showShort(R.string.yozo_ui_warning_not_contain_special_character);
            return;
        }
        if (InputCheckUtil.containEmojiChar(folderName)) {
            ToastUtil.showShort(R.string.yozo_ui_option_text_not_emoji);
            return;
        }
        if (folderName.length() > 40) {
            ToastUtil.showShort(R.string.yozo_ui_warning_not_over_40_characters);
            return;
        }
        createFolder(folderName, rootPath);
    }

    private void createFolder(String folderName, String rootPath) {
        LoginResp loginResp = AppInfoManager.getInstance().loginData.getValue();
        // With no login data there is no user name to send, so the dialog reports failure and
        // closes.
        if (loginResp == null) {
            ToastUtil.showShort(R.string.yozo_ui_file_create_new_package_fail);
            dismiss();
            return;
        }
        String userName = AppInfoManager.getInstance().loginData.getValue().getName();
        // Dismissal happens only in onRelease; onError shows a failure message and onNext notifies
        // the caller.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().createFolder(userName, rootPath, folderName),
                new RxSafeObserver<CreateFolderResult>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtil.showShort(R.string.yozo_ui_file_create_new_package_fail);
                    }

                    @Override
                    public void onNext(CreateFolderResult createFolderResult) {
                        if (createCallBack != null) {
                            createCallBack.onCreateSuccess();
                        }
                    }

                    @Override
                    public void onRelease() {
                        super.onRelease();
                        dismiss();
                    }
                });
    }
}
