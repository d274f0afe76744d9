/*
 * Implements the main-screen router: it shows a file info dialog, opens one of two login screens,
 * forwards media-store change notices to FileRepository, and records user actions through
 * WriteActionLog. Each method works on its own and the class keeps no state.
 */
package com.syrotro.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.AppConfig;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.office.desk.ui.dialog.FileInfoDialog;
import com.syrotro.office.desk.ui.login.LoginActivity;
import com.syrotro.office.desk.ui.login.LoginActivityMini;
import com.syrotro.office_router.app.MainDeskRouter;

import java.util.HashMap;

public class MainDeskRouterImpl implements MainDeskRouter {
    @Override
    public void showFileInfoDialog(@NonNull FragmentManager fm, @NonNull FileModel displayContent, boolean isInAppMode) {
        FileInfoDialog infoDialog = new FileInfoDialog();
        infoDialog.setDisplayContent(displayContent);
        if (isInAppMode) {
            infoDialog.inAppMode();
        }
        infoDialog.show(fm, "");
    }

    @Override
    public void startLoginActivity(Context context) {
        // The login screen opens only when AppConfig.CouldEnable is set; otherwise a short toast
        // says this build does not support online login.
        if (AppConfig.CouldEnable) {
            Intent intent = new Intent();
            Class clazz;
            // Device type 1 picks LoginActivity; any other value picks LoginActivityMini.
            if (DeviceInfo.getCurrentDeviceType() == 1) {
                clazz = LoginActivity.class;
            }else {
                clazz = LoginActivityMini.class;
            }
            intent.setClass(context, clazz);
            context.startActivity(intent);
        }else {
            ToastUtil.showShort("该版本不支持联网登录");
        }
    }

    @Override
    public void notifyMediaStoreFileChanged(Context context, String[] newPaths) {
        FileRepository.getInstance().notifyMediaStoreFileChanged(context, newPaths);
    }

    @Override
    public void writeActionLog(Context activity, String actionName, int fileType, String fileName) {
        // fileType maps to a short code: 1 gives PG, 2 gives SS, and 0 or any other value keeps
        // the WP default, so fileType 2 with name a.xls logs fileName=a.xls and fileType=SS.
        String typeName = "WP";
        switch (fileType) {
            case 1:
                typeName = "PG";
                break;
            case 2:
                typeName = "SS";
                break;
            default:
        }
        HashMap<String, String> map = new HashMap<>(2);
        map.put("fileName", fileName);
        map.put("fileType", typeName);
        // The context must be an Activity, or the cast throws ClassCastException.
        WriteActionLog.onEvent((Activity) activity, actionName, map);
    }
}
