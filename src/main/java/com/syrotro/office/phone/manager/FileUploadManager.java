/*
 * Sends local files to the cloud through the upload dialog. upload checks that a single file
 * exists and then shows the dialog. uploadList first requires login: if the user is not logged in,
 * it registers a retry, starts the login screen and returns false.
 */
package com.syrotro.office.phone.manager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.ObserverLogin;
import com.syrotro.office.phone.ui.dialog.FileOptCloudMoveCopyUploadDialog;
import com.syrotro.office_router.MutiDeviceRouterProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 判断 是否登录，未登录先登录，然后 上传 当前的文件
 */
public class FileUploadManager {
    private FragmentActivity activity;

    private FileUploadManager() {
    }

    public static FileUploadManager of(@NonNull FragmentActivity activity) {
        FileUploadManager fileManager = new FileUploadManager();
        fileManager.activity = activity;
        return fileManager;
    }


    public void upload(FileModel fileModel) {
        // A missing file ends the call with only a log entry; the user sees no message.
        if (!new File(fileModel.getDisplayPath()).exists()) {
            Loger.e("文件不存在");
            return;
        }
        List<FileModel> list = new ArrayList<>();
        list.add(fileModel);
        // Unlike uploadList, this path does not check login state before showing the dialog.
        FileOptCloudMoveCopyUploadDialog.upload(list).show(activity.getSupportFragmentManager(),"");
    }

    public boolean uploadList(List<FileModel> listFile) {
        //判断登录，注册回调
        if (!LoginUtil.isLoginState()) {
            // The registered callback runs uploadList again with the same list after login, which
            // then passes the check and shows the dialog.
            ObserverLogin.getInstance().registerLogin(() -> uploadList(listFile), activity);
            //没有登录，先登录
            MutiDeviceRouterProvider.getMainRouter().startLoginActivity(activity);
            // false means the upload was deferred until login; true means the dialog was shown.
            return false;
        }
        FileOptCloudMoveCopyUploadDialog.upload(listFile).show(activity.getSupportFragmentManager(),"");
        return true;
    }
}
