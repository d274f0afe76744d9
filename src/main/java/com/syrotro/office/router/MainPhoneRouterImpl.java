/*
 * Implements the phone-side router calls by handing each one to an app utility: status bar
 * styling, media store change notices, opening the phone login screen and action logging. The file
 * info dialog call is not served here and only shows a toast. writeActionLog turns a numeric file
 * type into a short code and logs the event together with the file name.
 */
package com.syrotro.office.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.syrotro.WriteActionLog;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.office.phone.ui.login.PhoneLoginActivity;
import com.syrotro.office_router.app.MainPhoneRouter;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

import java.util.HashMap;

public class MainPhoneRouterImpl implements MainPhoneRouter {

    @Override
    public void showFileInfoDialog(@NonNull FragmentManager fragmentManager, @NonNull FileModel fileModel, boolean needCaculateSize) {
        // Every argument is ignored, and the user sees only a long toast.
        ToastUtil.showLong("手机不支持调用此接口");
    }

    @Override
    public void setImmersiveStatusBar(Activity activity, int color) {
        ActivityStatusBarUtil.setupStatusBarStyle2(activity, color);
    }

    @Override
    public void notifyMediaStoreFileChanged(Context context, String[] pathArray) {
        FileRepository.getInstance().notifyMediaStoreFileChanged(context, pathArray);
    }

    @Override
    public void startLoginActivity(Context context) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void writeActionLog(Context context, String symbol, int fileType, String fileName) {
        // A type of -1 first logs a bare event. It then falls to the default branch below, so the
        // event is logged twice, the second time with type WP.
        if (fileType == -1 && context instanceof Activity) {
            WriteActionLog.onEvent((Activity) context, symbol);
        }
        final HashMap<String, String> map = new HashMap<>(2);
        final String ft;
        switch (fileType) {
            case 1:
                ft = "PG";
                break;

            case 2:
                ft = "SS";
                break;

            default:
                ft = "WP";
                break;
        }
        map.put("fileName", fileName);
        map.put("fileType", ft);
        // Callers must pass an Activity, because this cast runs for every file type.
        WriteActionLog.onEvent((Activity) context, symbol, map);
    }
}
