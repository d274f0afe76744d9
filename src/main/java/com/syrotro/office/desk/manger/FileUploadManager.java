/*
 * Opens FileOptCloudMoveCopyUploadDialog to upload files to the cloud. The single-file path first
 * checks that the file exists on disk. The list path first requires a login, and when the user is
 * not signed in it queues a retry and opens the login screen instead.
 */
package com.syrotro.office.desk.manger;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.ObserverLogin;
import com.syrotro.office.desk.ui.dialog.FileOptCloudMoveCopyUploadDialog;
import com.syrotro.office_router.MutiDeviceRouterProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUploadManager {

    private FragmentActivity activity;


    private FileUploadManager(){}

    public static FileUploadManager of(@NonNull FragmentActivity activity){
        FileUploadManager fileUploadManager = new FileUploadManager();
        fileUploadManager.activity = activity;
        return fileUploadManager;
    }

    /**
     * 上传 本地
     */
    public void upload(FileModel fileModel) {
        File file = new File(fileModel.getDisplayPath());
        // A missing file is only logged: no dialog or message is shown to the user.
        if (!file.exists()) {
            Loger.e("文件不存在");
            return;
        }
        List<FileModel> list = new ArrayList<>();
        list.add(fileModel);
        FileOptCloudMoveCopyUploadDialog.upload(list).show(activity.getSupportFragmentManager(), "");
    }

    /**
     * 支持多选 的 上传方法
     * @param fileLists
     */
    public boolean uploadList(List<FileModel> fileLists) {
        // When the user is not logged in, a retry that calls uploadList with the same list is
        // registered for after login, the login screen is launched, and false tells the caller the
        // dialog was not shown.
        if (!LoginUtil.isLoginState()) {
            ObserverLogin.getInstance().registerLogin(() -> uploadList(fileLists), activity);
            MutiDeviceRouterProvider.getMainRouter().startLoginActivity(activity);
            return false;
        }

        FileOptCloudMoveCopyUploadDialog.upload(fileLists).show(activity.getSupportFragmentManager(), "");
        return true;
    }

}
