/*
 * Dialog for creating a folder in the cloud, reusing FileBaseDialog's title, input and confirm
 * binding. The typed name is trimmed and checked with the same rules as the local picker. A remote
 * createFolder call is then made with the logged-in user id, the parent path and the name. Success
 * is reported through the callback, failure through a toast, and the dialog closes in the
 * observer's onRelease.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.model.CreateFolderResult;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.office.home.callback.FolderCreateCallBack;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.utils.InputCheckUtil;
import com.syrotro.utils.ToastUtil;

/**
 * @ClassName CloudFolderCreateDialog
 * @Description 创建新文件夹
 */
public class CloudFolderCreateDialog extends FileBaseDialog {

    private FolderCreateCallBack createCallBack;
    /**
     * Remote parent path passed unchanged to the create request.
     */
    private String currentRootPath;

    public CloudFolderCreateDialog(@NonNull FolderCreateCallBack createCallBack, String currentRootPath) {
        this.createCallBack = createCallBack;
        this.currentRootPath = currentRootPath;
    }

    private void createFolder(String folderName, String currentRootPath) {
        // Without a network connection the dialog shows a toast and stays open, so the user can
        // retry.
        if (!NetWorkCheckUtil.isNetWorkConnected(getActivity())) {
            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
            return;
        }
        // With no login data there is no user id to send, so the dialog reports failure and
        // closes.
        if (AppInfoManager.getInstance().loginData.getValue() == null) {
            ToastUtil.showShort(R.string.yozo_ui_file_create_new_package_fail);
            dismiss();
            return;
        }
        String openId = AppInfoManager.getInstance().loginData.getValue().getUserId();
        // The request is bound to the UI through RxSafeHelper. Dismissal lives in onRelease rather
        // than in onNext or onError.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().createFolder(openId,
                currentRootPath, folderName), new RxSafeObserver<CreateFolderResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(R.string.yozo_ui_file_create_new_package_fail);
            }

            @Override
            public void onNext(CreateFolderResult createFolderResult) {
                // Only notifies the caller; closing is left to onRelease.
                createCallBack.onCreateSuccess();
            }

            @Override
            public void onRelease() {
                super.onRelease();
                dismiss();
            }
        });
    }

    /**
     * Same check order as the local picker: empty, special character, over 40 characters, emoji.
     * Only a name that passes every check reaches the network call.
     */
    private void createNewFolder(String fileNamer, String currentRootPath) {
        if (TextUtils.isEmpty(fileNamer)) {
            ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_package_name);
        } else if (InputCheckUtil.isSpecialChar(fileNamer)) {
            ToastUtil.showShort(R.string.yozo_ui_warning_not_contain_special_character);
        } else if (fileNamer.length() > 40) {
            ToastUtil.showShort(R.string.yozo_ui_warning_not_over_40_characters);
        } else if (InputCheckUtil.containEmojiChar(fileNamer)){
            ToastUtil.showShort(R.string.yozo_ui_option_text_not_emoji);
        } else {
            createFolder(fileNamer, currentRootPath);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(R.string.yozo_ui_create_floder);
        binding.et.setHint(R.string.yozo_ui_pls_enter_file_package_name);
        binding.btnTrue.setOnClickListener(v ->
                createNewFolder(binding.et.getText().toString().trim(), currentRootPath));
        // Opens the soft keyboard on the input as soon as the view exists.
        InputUtil.showInputForEditText(binding.et);
    }
}
