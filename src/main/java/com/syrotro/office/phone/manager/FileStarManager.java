/*
 * Toggles a file's star flag and persists the change in the local data source. It logs an action
 * event, updates the model, notifies the item callback, then posts a work_star task for observers
 * of asynTaskLiveData.
 */
package com.syrotro.office.phone.manager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.office.phone.Interface.FileItemCallBack;

public class FileStarManager {
    private Activity activity;

    public FileStarManager(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void starFile(FileModel fileModel, FileItemCallBack fileItemCallBack) {
        boolean star;
        // Unstarring deletes the record by display path, while starring saves the whole model with
        // its app type.
        if (fileModel.isIsstar()) {
            LocalDataSourceImpl.getInstance().deleteStarData(fileModel.getDisplayPath());
            star = false;
            WriteActionLog.onEvent(activity,"HOME_FILE_CANCEL_STAR");
            Loger.i("文件标星-");
        } else {
            LocalDataSourceImpl.getInstance().saveStarData(fileModel, fileModel.getAppType());
            star = true;
            WriteActionLog.onEvent(activity,"HOME_FILE_STAR");
            Loger.i("文件标星+");
        }
        // The in-memory flag is flipped only after the store has been updated, so the callback and
        // the posted task see the new state.
        fileModel.setIsstar(star);
        fileItemCallBack.onItemChanged(fileModel);
        AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_star));
    }
}
