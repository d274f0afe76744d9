/*
 * Declares app-level actions that other modules call through a router: writing an action log,
 * starting login, reporting changed media files and showing a file info dialog.
 */
package com.syrotro.office_router.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.syrotro.io.model.FileModel;

public interface MainRouter {

    void writeActionLog(Context context, String extra1, int extra2, String userAction);

    void startLoginActivity(Context context);

    /**
     * Takes an array so that several changed paths can be reported in one call.
     */
    void notifyMediaStoreFileChanged(Context context, String[] filePaths);

    /**
     * 打开详情弹窗
     *
     * @param fragmentManager fragmentManager
     * @param fileModel       文件对象
     * @param hideRoot        是否隐藏home图标
     */
    void showFileInfoDialog(@NonNull FragmentManager fragmentManager, @NonNull FileModel fileModel, boolean hideRoot);
}
